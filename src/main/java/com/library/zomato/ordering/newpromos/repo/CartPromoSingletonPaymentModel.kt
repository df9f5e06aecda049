package com.library.zomato.ordering.newpromos.repo

import com.zomato.library.paymentskit.PaymentClient
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * The payment state the promo page shares with the cart that opened it: the cart's payment client,
 * its chosen instrument, and the payment data picked on the page (cleared when a cart binds).
 */
class CartPromoSingletonPaymentModel private constructor() {

    var paymentClient: PaymentClient? = null

    var paymentInstrument: PaymentInstrument? = null

    var paymentMethodData: Any? = null

    /** The same data as [paymentMethodData]. */
    var paymentData: Any?
        get() = paymentMethodData
        set(value) {
            paymentMethodData = value
        }

    companion object {
        private var instance: CartPromoSingletonPaymentModel? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CartPromoSingletonPaymentModel? {
            return instance ?: CartPromoSingletonPaymentModel().also { instance = it }
        }
    }
}
