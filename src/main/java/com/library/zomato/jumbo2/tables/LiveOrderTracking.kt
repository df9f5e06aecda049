/*
 * Carries one live order tracking event (event name, order id, resId and optional event data) with
 * a Builder that holds the same four fields as nullable, mutable properties.
 */
package com.library.zomato.jumbo2.tables

import org.json.JSONObject

class LiveOrderTracking(val eventName: String?,val orderId: String?,val resId: String?,
                        val eventData: EventData?) {
    data class Builder(
            var eventName: String? = null,
            var orderId: String? = null,
            var resId: String? = null,
            var eventData: EventData? = null
    )

    val orderStatus: String = "ORDER_STATUS_UNSPECIFIED"
    data class EventData(val trackingState: String? = null, val mastHeadScrollSource: String? = null) {
        /**
         * Under org.json, putting a null value removes the key, so a null field is left out:
         * EventData("X", null) yields only {"tracking_state":"X"}.
         */
        fun toJSONObject(): JSONObject {
            val resultInfo = JSONObject()
            resultInfo.put("tracking_state", trackingState)
            resultInfo.put("masthead_scroll_source", mastHeadScrollSource)
            return resultInfo
        }
    }

    companion object {

    }
}
