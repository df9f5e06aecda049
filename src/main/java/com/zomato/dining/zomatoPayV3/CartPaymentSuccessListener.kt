/*
 * Reacts to a payment result the same way whatever the `PaymentResultData` holds. It unpauses the
 * cart view model, records a pay-success tracking event and then signals `resultLiveData` with
 * null.
 */
package com.zomato.dining.zomatoPayV3

import androidx.lifecycle.MediatorLiveData

import androidx.lifecycle.Observer

import payments.zomato.paymentkit.basePaymentHelper.PaymentResultData

class CartPaymentSuccessListener(
    val viewModel: ZomatoPayV3CartViewModelImpl,
    val resultLiveData: MediatorLiveData<Any?>,
) : Observer<PaymentResultData> {
    override fun onChanged(value: PaymentResultData) {
        viewModel.isPaused = false
        val repository = viewModel.repository
        // A missing input amount or SDK amount is sent as an empty string.
        ZomatoPayTrackingHelper.trackCartPaySuccess(
            repository.getCartResponse(),
            viewModel.initModel.orderId,
            "",
            viewModel.inputAmount ?: "",
            repository.getCartResponse()?.paymentSdkData?.amount ?: "",
            ZomatoPayV3CartViewModelImpl.getSdkVersion(),
        )
        // `postValue` delivers later on the main thread, so observers get the signal after
        // tracking has run.
        resultLiveData.postValue(null)
    }
}
