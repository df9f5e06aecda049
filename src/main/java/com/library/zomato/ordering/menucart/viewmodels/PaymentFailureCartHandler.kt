/*
 * Handles a failed payment on the cart screen. It builds the data for a cancel dialog from the
 * cart, the first voucher code, the payment instrument and the calculated offers. It stores that
 * data, with a source tag and a tracker, on the shared CartState object, then posts that object
 * through the view model's cancelDialogEvent and opens the cart dialog. The tracker it installs
 * reacts to a payment failure by showing loading and refreshing the cart with the same source.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.application.zomato.R
import com.library.zomato.ordering.data.PaymentsDataWrapper
import com.library.zomato.ordering.data.PromoCodeData
import com.library.zomato.ordering.menucart.CartState
import com.library.zomato.ordering.menucart.PaymentFailureListener
import com.library.zomato.ordering.menucart.rv.data.cart.CancelDialogData
import com.library.zomato.ordering.menucart.tracking.CartTracker
import com.zomato.commons.common.CommonEventData
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData

class PaymentFailureCartHandler(val viewModel: CartFragmentViewModel, val paymentsData: PaymentsDataWrapper) :
    PaymentFailureListener {
    override fun showPaymentFailureCancelDialog() {
        val cartData = viewModel.repoProvider.cartDataLiveData.value
        // Looks up the holder for the first voucher code in the list; firstOrNull passes null when
        // the list is empty.
        val voucherHolder =
            viewModel.repoProvider.menuCartRepo.cartVoucherListDataProvider.findVoucherHolder(
                viewModel.repoProvider.menuCartRepo.cartVoucherListDataProvider.getVoucherCodesList().firstOrNull()
            )
        // Uses the confirmation header text when the payments data has one, and otherwise the
        // string resource.
        val headerTitle =
            (paymentsData.confirmationView?.header?.titleData?.text)
                ?: ResourceUtils.getString(R.string.pay_later_header_text)
        val address = cartData?.address
        val paymentInstrument =
            viewModel.repoProvider.menuCartRepo.paymentDataProvider.paymentInstrument
        val displayText =
            viewModel.repoProvider.menuCartRepo.paymentDataProvider.paymentInstrument?.displayText
        val promoCode = PromoCodeData().apply {
            title = TextData(voucherHolder?.voucher?.title)
            subtitle = TextData(voucherHolder?.voucher?.subTitle)
            code = CommonsHelper.safeString(voucherHolder?.voucherCode)
            // State of the first offer item that has one, else the promo V2 state
            state = viewModel.repoProvider.calculateCartLiveData?.value?.data?.offerData?.items?.firstOrNull { it?.state != null }?.state
                ?: viewModel.repoProvider.calculateCartLiveData?.value?.data?.promoV2Data?.state
        }
        // CartState's fields are set before the event is posted, because the event carries
        // CartState itself and observers read these fields from it.
        CartState.cancelDialogData = CancelDialogData(
            10,
            headerTitle,
            address,
            paymentInstrument,
            displayText,
            promoCode,
            "showpromo",
            viewModel.repoProvider.menuCartRepo.isGoldApplied,
            viewModel.repoProvider.cartDataLiveData.value?.goldData?.goldUiConfig?.cancelDialogGoldText?.text,
        )
        CartState.source = "payment_failure"
        CartState.tracker = PaymentFailureTrackerCallback(viewModel)
        viewModel.cancelDialogEvent.value = CommonEventData(CartState)
        viewModel.openCartDialog("payment_failure")
    }

    class PaymentFailureTrackerCallback(private val viewModel: CartFragmentViewModel) : CartTracker {
        /**
         * Ignores errorMsg; it turns on the loading state and refreshes the cart with the
         * payment_failure source.
         */
        override fun onPaymentFailed(errorMsg: String?) {
            viewModel.setLoadingState(true)
            viewModel.refreshCartSource("payment_failure", null)
        }
    }
}
