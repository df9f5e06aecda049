package com.library.zomato.ordering.menucart.tracking

/** Told what happened to the cart's payment, for tracking and for the cart to react. */
interface CartTracker {
    fun onPaymentFailed(errorMsg: String?) {}
    /** An event from [source] that the cart tracks. */
    fun onTrackEvent(source: String?) {}
}
