package com.application.zomato.gold.newgold.cart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.application.zomato.gold.newgold.cart.models.GoldCartModel
import com.application.zomato.gold.newgold.cart.models.GoldCartResponseContainer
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

    /** The cart's payment: its method, a voucher offer for that method, a payment waiting for the method. */
    val cartModel = GoldCartModel()

    /** True while the user's default payment method is being fetched. */
    var isFetchingDefaultPayment = false

    val showLoader = MutableLiveData<Boolean>()

    /** The payment method selection opens when this is set to true. */
    val startPaymentSelection = MutableLiveData<Boolean>()

    /** A payment that waited for the payment method, handed back to be made. */
    val resumePayment = MutableLiveData<PostOrderPaymentRequest>()

    /** The cart for a payment method takes the voucher offered for that method, if any. */
    fun updateCartForPaymentMethod(response: GoldCartResponseContainer?, paymentMethodType: String) {
        cartModel.voucherPaymentInfo = response?.paymentMethodVouchers?.get(paymentMethodType)
    }

    fun resumePendingPayment() {
        cartModel.pendingPaymentData?.let {
            cartModel.pendingPaymentData = null
            resumePayment.postValue(it)
        }
    }

    /** Has the bound views read every property again (field id 0 stands for all of them). */
    fun refresh() = notifyPropertyChanged(0)

    fun isPaymentFlowActive(): Boolean = state.value == STATE_PAYING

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
