package com.application.zomato.bookmarks

import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper.AtomicLibTrackingHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import io.perfmark.AppHolder

class BookmarkTrackingHelper {

    companion object {

        fun trackEvent(model: Any?) {
            // Models that are not TrackingData2 are ignored, and so is everything while AppHolder.atomicProvider is
            // null.
            if (model is TrackingData2) {
                AppHolder.atomicProvider?.let {
                    AtomicLibTrackingHelper.track(it.getTracker(), model)
                }
            }
        }
    }
}
