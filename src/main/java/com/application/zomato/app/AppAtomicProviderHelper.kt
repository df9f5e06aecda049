package com.application.zomato.app

import android.app.Activity
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.android.zcommons.init.CommonsClickHandler
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHelper
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData2

/**
 * The app's tracking for the UI kit: a tap or impression on a tracking entry, or on data that
 * carries entries, logs one Jumbo event per entry, named by the entry for that event ("tap", "impression" ...)
 * or by the event itself, with the entry's payload as its value. Data without entries is not tracked.
 * Actions the kit asks for run through the app's click handler.
 */
object AppAtomicProviderHelper : AtomicProviderHelper() {
    override fun trackEvent(data: Any?, event: Any?, trackingVars: Any?) {
        val eventKey = event?.toString() ?: return
        val entries = if (data is TrackingData) listOf(data) else (data as? TrackingData2)?.trackingDataList
        entries?.forEach { tracking ->
            CustomEventMetrics.EventRecord().apply {
                eventName = tracking.eventNames?.calvizo?.get(eventKey) ?: eventKey
                putValue(1, tracking.payload)
                trackingVars?.let { putValue(2, it) }
            }.send()
        }
    }

    override fun resolveClickAction(activity: Activity, action: ActionItemData?) {
        if (action == null || !CommonsInit.isCommunicatorInitialized()) return
        (CommonsInit.communicator as? CommonsClickHandler)?.handleClickAction(action, activity)
    }
}
