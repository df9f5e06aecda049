package com.library.zomato.ordering.crystalrevolution.jumbo

import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** The order-tracking page's analytics events. */
object CrystalJumboTracker {

    /** A card's impression: the event the server named, with the card's id, info and positions. */
    fun trackEvent(
        impressionPosition: Int?,
        trackingId: String?,
        trackingInfo: String?,
        cardComponentPosition: Int?,
        eventName: String?,
    ) {
        CustomEventMetrics.EventRecord().apply {
            this.eventName = eventName
            firstValue = trackingId
            secondValue = trackingInfo
            thirdValue = impressionPosition?.toString()
            fourthValue = cardComponentPosition?.toString()
        }.send()
    }

    /** A tap on an order's page: the [element] tapped, the order, where the page was opened from and the order's states. */
    fun trackClickEvent(
        source: String?,
        orderId: String?,
        resId: Int,
        orderStatus: String?,
        paymentStatus: String?,
        deliveryStatus: String?,
        element: String?,
        var4: String?,
        var5: String?,
        var6: String?,
    ) {
        CustomEventMetrics.EventRecord().apply {
            eventName = "order_page_tap"
            var1 = element
            var2 = orderId
            var3 = resId.toString()
            this.var4 = listOf(source, orderStatus, paymentStatus, deliveryStatus).joinToString("|") { it.orEmpty() }
            this.var5 = var5
            this.var6 = listOf(var4, var6).joinToString("|") { it.orEmpty() }
        }.send()
    }
}
