package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.events.AppDebugEventsEventName
import org.json.JSONObject

/** One row of the "app_debug_events" table: an event's name and its extra parameters. */
class AppDebugEventsTracking private constructor(
    val eventName: AppDebugEventsEventName?,
    val extraParams: Map<String, String>?
) {

    /** Builds the row; [build] logs it. */
    class Builder {
        private var name: AppDebugEventsEventName? = null

        var extraParams: Map<String, String>? = null

        fun setEventName(eventName: AppDebugEventsEventName?): Builder = apply { name = eventName }

        /** The row, logged to Jumbo as it is built. */
        fun build(): AppDebugEventsTracking {
            val event = AppDebugEventsTracking(name, extraParams)
            Jumbo.sendToServer("app_debug_events", name?.name, toJson(event))
            return event
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()

        /** The row as the "app_debug_events" table takes it: the event's name and its extra parameters. */
        @JvmStatic
        fun toJson(event: AppDebugEventsTracking): JSONObject {
            val payload = JSONObject()
            payload.put("event_name", event.eventName?.name)
            event.extraParams?.let { payload.put("extra_params", JSONObject(it)) }
            return payload
        }
    }
}
