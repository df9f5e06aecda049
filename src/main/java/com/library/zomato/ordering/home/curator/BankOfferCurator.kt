package com.library.zomato.ordering.home.curator

import com.library.zomato.ordering.data.OrderPromo
import com.library.zomato.ordering.home.data.BankOfferData

/** Turns a bank offer into the promo that the promo details sheet shows. */
object BankOfferCurator {

    @JvmStatic
    fun toOrderPromo(data: BankOfferData): OrderPromo = OrderPromo(data.code, data.description, data.terms)
}
