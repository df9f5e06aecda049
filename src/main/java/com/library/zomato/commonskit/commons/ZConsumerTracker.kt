/*
 * Each track method logs one Jumbo event: it takes a record from CustomEventMetrics.builder(),
 * sets a fixed event name, puts its arguments into numbered value slots in argument order, and
 * passes the built record to Jumbo.logEvent.
 */
package com.library.zomato.commonskit.commons

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/**
 * Consumer-side events (alerts, location prompts, addresses, location search) logged to Jumbo.
 */
object ZConsumerTracker {

    @JvmStatic
    fun createEventBuilder(): CustomEventMetrics.EventRecord = CustomEventMetrics.builder()

    @JvmStatic
    fun getEventBuilder(): CustomEventMetrics.EventRecord = createEventBuilder()

    /** [buttonType]: "1" positive, "2" negative, "3" neutral. */
    @JvmStatic
    fun trackAlertButtonClick(alertType: String?, buttonType: String?, title: String?, subtitle: String?) {
        log("AlertButtonClicked", alertType, buttonType, title, subtitle)
    }

    /** A location prompt's button: [buttonIndex] 1 is the primary button, 0 the secondary one. */
    @JvmStatic
    fun trackEvent(buttonIndex: Int, promptType: String?) {
        // Only 1 maps to "primary"; 0, 2 or -1 all log "secondary".
        log("LocationPromptButtonClicked", promptType, if (buttonIndex == 1) "primary" else "secondary")
    }

    @JvmStatic
    fun trackAddressAction(addressId: String?, source: String?) {
        log("AddressDeleteTapped", addressId, source)
    }

    @JvmStatic
    fun trackLocationSearchSource(source: String?) {
        log("LocationSearchOpened", source)
    }

    private fun log(eventName: String, vararg values: String?) {
        Jumbo.logEvent(createEventBuilder().apply {
            this.eventName = eventName
            // Slots start at 1: for trackAlertButtonClick, alertType goes to slot 1, buttonType to
            // 2, title to 3 and subtitle to 4; null arguments are passed on as they are.
            values.forEachIndexed { index, value -> putValue(index + 1, value) }
        }.build())
    }
}
