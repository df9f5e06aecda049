package com.application.zomato.bookmarks

import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper.AtomicLibTrackingHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import io.perfmark.c_2

class BookmarkTrackingHelper {

    companion object {

        fun trackEvent(model: Any?) {
            // Models that are not TrackingData2 are ignored, and so is everything while c_2.c is
            // null.
            if (model is TrackingData2) {
                c_2.c?.let {
                    AtomicLibTrackingHelper.track(it.getTracker(), model)
                }
            }
        }
    }
}
