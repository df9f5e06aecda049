/*
 * Splits a payment failure event into its boolean flag and failure data and hands both to the
 * fragment's failure handler.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

internal class CartPaymentFailureCallback(
    private val fragment: BaseCartFragment
) : (Pair<Boolean, CartPaymentFailureData>) -> Unit {

    override fun invoke(pair: Pair<Boolean, CartPaymentFailureData>) {
        fragment.handlePaymentFailure(pair.first, pair.second)
    }
}
