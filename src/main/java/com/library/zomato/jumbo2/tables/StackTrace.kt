package com.library.zomato.jumbo2.tables

import org.json.JSONObject

/**
 * A stack trace sent as its own object inside an event.
 */
class StackTrace(val stackTrace: String) {
    fun toJSONObject(): JSONObject = JSONObject().put("stack_trace", stackTrace)
}
