package com.zomato.dining.zomatoPayV3.view

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics

/** Logs a promo applied on the pay cart's offer wall. */
object PromoEventHandler : (Void?) -> Unit {
    override fun invoke(event: Void?) {
        Jumbo.logEvent(CustomEventMetrics.builder().apply { eventName = "ZPayDiningPromoApplied" }.build())
    }
}
