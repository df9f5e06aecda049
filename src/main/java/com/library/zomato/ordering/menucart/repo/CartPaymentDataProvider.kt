package com.library.zomato.ordering.menucart.repo

import payments.zomato.paymentkit.models.PaymentInstrument

/** The payment the user chose for the cart: the instrument the order is paid with, none until one is picked. */
class CartPaymentDataProvider {
    var paymentInstrument: PaymentInstrument? = null

    /** What the payment is for, once the order's payment is set up: none before. */
    var paymentsData: PaymentsData? = null

    /** The amount a payment is made for. */
    class PaymentsData(val amount: Double? = null)
}
