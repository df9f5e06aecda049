/*
 * Implements GiftCardRepository by forwarding cart, place-order and payment-status requests to
 * GiftCardApiService, each with a full URL. The three URLs are built once in the companion's init,
 * when the class is first loaded, from the "walletkit" base URL, so every instance shares them and
 * a later change to the base URL is not picked up.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.walletkit.giftCard.purchaseFlow.api.GiftCardApiService
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData

class GiftCardRepositoryImpl(
    private val apiService: GiftCardApiService
) : GiftCardRepository {

    companion object {
        private val cartUrl: String
        private val placeOrderUrl: String
        private val paymentStatusUrl: String

        /**
         * The paths are appended with no separator, so the base URL must end in "/" to produce
         * ".../gw/gift-cards/order/cart" and not a path fused onto the base.
         */
        init {
            val baseUrl: String = NetworkConfigHolder.getBaseUrl("walletkit")
            cartUrl = baseUrl + "gw/gift-cards/order/cart"
            placeOrderUrl = baseUrl + "gw/gift-cards/order/place"
            paymentStatusUrl = baseUrl + "gw/gift-cards/order/payment-status"
        }
    }

    /**
     * Null data is passed on unchanged as the body, and any exception thrown by the service call
     * propagates into the calling coroutine.
     */
    override suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData {
        return apiService.placeOrder(
            url = placeOrderUrl,
            body = data,
        )
    }

    override suspend fun fetchPaymentStatus(request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus {
        val url: String =
            paymentStatusUrl
        return apiService.getPaymentStatus(
            url = url,
            body = request,
        )
    }

    override suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData {
        return apiService.getCart(
            body = data,
            url = cartUrl
        )
    }
}
