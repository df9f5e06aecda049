package com.zomato.ui.atomiclib.init.providers

/** The tracking of taps under the name the snippets' click listeners use; it hands on to [AtomicProviderHelper]. */
object ClickTracker {

    object Events {
        /** Tracks a tap on [data] through [tracker]; the trailing Int is a defaults mask. */
        @JvmStatic
        fun trackClick(tracker: AtomicProviderHelper?, data: Any?, trackingVars: Any?, defaultsMask: Int) =
            AtomicProviderHelper.AtomicLibTrackingHelper.trackClick(tracker, data, trackingVars, defaultsMask)
    }
}
