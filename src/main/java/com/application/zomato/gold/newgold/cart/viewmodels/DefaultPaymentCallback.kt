/*
 * Handles the payment kit's default-payment result for a GoldCartViewModel by storing the loaded
 * instrument in the view model's cart model. Only when the view model has marked a default-payment
 * fetch as in progress does it refresh the cart for the instrument's method type. It then either
 * starts payment selection from voucher data or resumes a pending payment. Success and failure
 * both clear the fetching flag and hide the loader.
 */
package com.application.zomato.gold.newgold.cart.viewmodels

import com.application.zomato.gold.newgold.cart.models.GoldCartData
import payments.zomato.paymentkit.makePayment.DefaultPaymentListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation

class DefaultPaymentCallback(@JvmField val viewModel: GoldCartViewModel, @JvmField val cartData: GoldCartData) : DefaultPaymentListener {

    override fun onDefaultPaymentLoaded(defaultPaymentInformation: DefaultPaymentInformation) {
        val goldPaymentState = this.viewModel.cartModel
        goldPaymentState.paymentInstrument = defaultPaymentInformation.paymentInstrument

        if (this.viewModel.isFetchingDefaultPayment) {
            val goldCartResponseContainer = this.cartData.response
            // A missing instrument or method type reaches updateCartForPaymentMethod as an empty
            // string.
            val paymentMethodType = goldPaymentState.paymentInstrument?.paymentMethodType ?: ""
            this.viewModel.updateCartForPaymentMethod(goldCartResponseContainer, paymentMethodType)

            val voucherPaymentInfo = goldPaymentState.voucherPaymentInfo
            if (voucherPaymentInfo != null) {
                // When voucher info exists but lacks the start flag or SDK data, nothing happens
                // here and a pending payment is not resumed either.
                voucherPaymentInfo.takeIf { it.shouldStartPaymentSelection == true && it.paymentSdkData != null }?.let {
                    goldPaymentState.paymentSdkData = it.paymentSdkData!!
                    this.viewModel.startPaymentSelection.postValue(true)
                    goldPaymentState.toastData = it.toastData
                }
            } else if (goldPaymentState.pendingPaymentData != null) {
                this.viewModel.resumePendingPayment()
            }
        }

        if (!this.viewModel.isPaymentFlowActive()) {
            GoldCartViewModel.updateState(this.viewModel, 300, null, 6)
        }

        this.viewModel.isFetchingDefaultPayment = false
        this.viewModel.showLoader.postValue(false)
    }

    override fun onPaymentFailed() {
        this.viewModel.isFetchingDefaultPayment = false
        this.viewModel.showLoader.postValue(false)
        GoldCartViewModel.updateState(this.viewModel, 300, null, 6)
    }

    override fun onStart() {
        // Not implemented
    }
}
