package com.library.zomato.ordering.menucart

/** Hears that the user goes on after a failed payment: the cart shows its cancel dialog. */
interface PaymentFailureListener {
    fun showPaymentFailureCancelDialog()
}
