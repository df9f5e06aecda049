package com.zomato.dining.zomatoPayV3.view

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Logs the pay cart's offer wall closed without a promo picked. */
object NavigationEventHandler : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        Jumbo.logEvent(CustomEventMetrics.builder().apply { eventName = "ZPayDiningOfferWallDismissed" }.build())
    }
}
