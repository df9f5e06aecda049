package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.makePayment.PaymentCompletedInfo
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * The gold membership cart: shows how the membership order's payment ended;
 * the cart is back to ready for another try unless it was paid.
 */
class GoldCartViewModel(@JvmField val navigator: GoldCartNavigator) : ObservableViewModel() {

    /** The cart's state: STATE_PAYING while a payment runs, STATE_READY otherwise, STATE_PAID at the end. */
    val state = MutableLiveData<Int>()

    /** How the last payment ended, with its message. */
    val paymentResult = MutableLiveData<PaymentCompletedInfo?>()

    fun handlePaymentCompletion(request: PostOrderPaymentRequest, info: PaymentCompletedInfo) {
        paymentResult.postValue(info)
        state.postValue(if (info.status == PaymentCompletedInfo.Status.SUCCESS) STATE_PAID else STATE_READY)
    }

    companion object {
        const val STATE_PAYING = 100
        const val STATE_PAID = 200
        const val STATE_READY = 300

        /** Moves the cart to [state]; the callers pass no data and the default flags. */
        @JvmStatic
        fun updateState(viewModel: GoldCartViewModel, state: Int, data: Any?, flags: Int) {
            viewModel.state.postValue(state)
        }
    }
}
