/*
 * Observes payment success results. On each change it clears the view model's paymentInFlight flag
 * and sends a cart pay-success tracking event built from the order id, the entered amount, the SDK
 * amount, the SDK version and the cart response. It then posts null to the result LiveData. The
 * emitted value itself is never read.
 */
package com.application.zomato.zomatoPayV3

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData

class PaymentSuccessListener(
    val viewModel: ZomatoPayV3CartViewModelImpl,
    val resultLiveData: MediatorLiveData<PaymentSuccessData?>
) : Observer<PaymentSuccessData?> {

    override fun onChanged(value: PaymentSuccessData?) {
        viewModel.paymentInFlight = false
        val api = viewModel.api
        val cartResponse = api.cartPageResponse()
        val orderId = viewModel.orderInfo.orderId
        // Missing amounts are tracked as empty strings, not null. For example, no input amount and
        // no SDK data send "" for both.
        val inputAmount = viewModel.inputAmount ?: ""
        val sdkAmount = api.cartPageResponse()?.paymentSdkData?.amount ?: ""
        val sdkVersion = ZomatoPayV3CartViewModelImpl.sdkVersion()
        ZomatoPayTrackingHelper.trackCartPaySuccess(
            orderId,
            "",
            inputAmount,
            sdkAmount,
            true,
            sdkVersion,
            null,
            null,
            cartResponse
        )
        resultLiveData.postValue(null)
    }
}
