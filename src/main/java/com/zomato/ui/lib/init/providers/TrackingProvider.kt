package com.zomato.ui.lib.init.providers

/** Sends the ordering flow's (O2) events to the app's tracker. */
object TrackingProvider {

    /** Tracks the event [eventData] (its name under "ename", its variables beside it) with the v2 tracking data [trackingData]. */
    @JvmStatic
    fun trackO2WithV2(trackingData: String?, eventData: Map<String, Any>) {
        io.perfmark.AppHolder.atomicProvider?.trackEvent(trackingData, eventData["ename"], eventData)
    }
}
