package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.repo.PollingSource

/**
 * How the status polling of [makeOrder]'s payment ended: a "success" answer publishes the order (when
 * [notifyCompletion]); any other end, or no answer, fails the order with the server's message.
 */
class StatusPollingCallback(
    private val flow: PremiumCheckoutFlow,
    private val makeOrder: MakeOnlineOrderResponse,
    private val paymentMethodName: String?,
    private val isPostOrder: Boolean,
    private val pollingSource: PollingSource,
    private val completeInfo: String?,
    private val isPremiumCheckout: Boolean?,
    private val notifyCompletion: Boolean,
) {
    fun onPollingFinished(response: GetOrderPaymentStatusResponse?) {
        val status = response?.status
        flow.trackOrderFunnelEvent(
            "order_status_polling_finished", showPG = paymentMethodName,
            extraInfo = "${pollingSource.name} $completeInfo $status", isAnimated = isPremiumCheckout, postOrder = isPostOrder)
        if (status == "success") {
            if (notifyCompletion) flow.repo.makeOrderResponseLD.postValue(NetworkResource.success(makeOrder))
        } else {
            flow.repo.handleOrderFailure(response?.message ?: "")
        }
    }
}
