package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.logging.AppLogger

/**
 * The chat SDK's analytics and error log: events (with up to three values or a payload map),
 * screens, fragments and UI lifecycle moments, and caught exceptions, all written to the app log.
 */
object ChatTracker {

    private fun record(eventName: String, values: Map<String, String?>) {
        AppLogger.log("chat_event $eventName ${values.filterValues { it != null }}")
    }

    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, var1: String? = null, var2: String? = null, var3: String? = null) =
        record(eventName, mapOf("var1" to var1, "var2" to var2, "var3" to var3))

    @JvmStatic
    fun trackEvent(eventName: String, meta: Map<String, String>?) = record(eventName, meta ?: emptyMap())

    @JvmStatic
    fun trackEventWithPayload(eventName: String, payload: Map<String, String>?) = trackEvent(eventName, payload)

    /** An event about one message, e.g. deleting failed messages. */
    @JvmStatic
    fun logEvent(eventName: String, messageId: String?) = trackEvent(eventName, messageId)

    @JvmStatic
    fun trackScreen(screenName: String) = record("SCREEN_VIEWED", mapOf("screen" to screenName))

    @JvmStatic
    fun trackFragment(fragmentName: String) = record("FRAGMENT_OPENED", mapOf("fragment" to fragmentName))

    /** A UI element reached a lifecycle moment; an event without a name is refused. */
    @JvmStatic
    fun trackUiEvent(eventName: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE) {
        require(!eventName.isNullOrEmpty()) { "UI event without a name" }
        AppLogger.logUiEvent(eventName, uiType, uiEventType)
    }

    @JvmStatic
    fun logException(e: Throwable, isFatal: Boolean) {
        if (isFatal) AppLogger.logError(e) else AppLogger.logException(e)
    }

    @JvmStatic
    fun logAndPrintException(throwable: Throwable) {
        throwable.printStackTrace()
        AppLogger.logException(throwable)
    }
}
