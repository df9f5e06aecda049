/*
 * Forwards payment-kit completion results to a GoldCartViewModel together with the request they
 * belong to, and onStart updates the view model's state.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo
import payments.zomato.paymentkit.makePayment.PaymentCompletionListener
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

class PaymentCompletionCallback(@JvmField val viewModel: GoldCartViewModel, @JvmField val request: PostOrderPaymentRequest) : PaymentCompletionListener {
    override fun onPaymentCompleted(paymentCompletedInfo: PaymentCompletedInfo) {
        // Branches on the status enum's ordinal, so reordering its constants changes the routing;
        // ordinal 2 opens the returned intent for a result and falls back to
        // handlePaymentCompletion when there is none, and any other ordinal is ignored.
        when (paymentCompletedInfo.status.ordinal) {
            0, 1, 3 -> this.viewModel.handlePaymentCompletion(this.request, paymentCompletedInfo)

            2 -> {
                val data = paymentCompletedInfo.intent
                if (data != null) {
                    this.viewModel.navigator.openActivityForResult(902, data)
                } else {
                    this.viewModel.handlePaymentCompletion(this.request, paymentCompletedInfo)
                }
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onStart() {
        GoldCartViewModel.updateState(this.viewModel, 100, null, 6)
    }
}
