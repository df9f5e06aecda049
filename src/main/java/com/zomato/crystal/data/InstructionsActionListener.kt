package com.zomato.crystal.data

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Told when the user acts on a delivery instruction (picks, removes or records one). */
interface InstructionsActionListener {

    fun onInstructionsAction(actionId: String, impressionTrackingUrl: String?, params: HashMap<*, *>)

    companion object {
        /** Sends the action as an analytics event named [actionId], with its params. */
        @JvmStatic
        fun trackAction(actionId: String, params: HashMap<*, *>) {
            CustomEventMetrics.EventRecord().apply {
                eventName = actionId
                putValue(1, params.toString())
            }.send()
        }
    }
}
