package com.library.zomato.ordering.menucart.repo

import payments.zomato.paymentkit.models.PaymentInstrument

/** The payment the user chose for the cart: the instrument the order is paid with, none until one is picked. */
class CartPaymentDataProvider {
    var paymentInstrument: PaymentInstrument? = null
}
