package com.library.zomato.ordering.views.singlemessagetooltip

import com.library.zomato.commonskit.commons.ZConsumerTracker
import com.library.zomato.jumbo2.Jumbo

/** The cart's payment-info tooltip events (shown, tapped, closed with its icon), each with the tooltip's message. */
class CartPaymentInfoToolTipTrackingHelperImpl {

    fun trackTooltipShown(message: String?) = track("CartPaymentInfoTooltipShown", message)

    fun trackTooltipTapped(message: String?) = track("CartPaymentInfoTooltipTapped", message)

    fun trackTooltipDismissed(message: String?) = track("CartPaymentInfoTooltipDismissed", message)

    private fun track(eventName: String, message: String?) {
        val builder = ZConsumerTracker.getEventBuilder()
        builder.eventName = eventName
        builder.value1 = message
        Jumbo.logEvent(builder.build())
    }
}
