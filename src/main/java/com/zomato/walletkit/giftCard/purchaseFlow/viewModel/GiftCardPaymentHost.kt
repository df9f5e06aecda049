/*
 * Defines what a gift-card payment host must provide on top of the payment kit's host and callback
 * contracts. It exposes cart button state as LiveData, accepts a coroutine scope, submits an order
 * request, and hands out one-shot close and action events along with the payment kit helper, the
 * selected payment instrument and the order id.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.models.PaymentInstrument

interface GiftCardPaymentHost :
    payments.zomato.paymentkit.basePaymentHelper.PaymentHelperHost,
    payments.zomato.paymentkit.basePaymentHelper.PaymentHelperCallbacks {

    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData>

    fun bindScope(scope: CoroutineScope): Unit

    fun submitOrder(data: GiftPlaceOrderRequestData?)

    /**
     * SingleLiveEvent<Void> carries no payload, so observers act on the emission alone.
     */
    fun getCloseEvent(): SingleLiveEvent<Void>

    fun showErrorMessage(message: String?)

    /**
     * Nullable, so callers must handle a host that has no payment kit helper.
     */
    fun getPaymentKit(): com.zomato.library.paymentskit.PaymentsKitHelper?

    fun getPaymentInstrument(): PaymentInstrument?

    fun getActionEvent(): SingleLiveEvent<ActionItemData?>

    fun setPaymentInstrument(paymentInstrument: PaymentInstrument)

    fun getOrderId(): String
}
