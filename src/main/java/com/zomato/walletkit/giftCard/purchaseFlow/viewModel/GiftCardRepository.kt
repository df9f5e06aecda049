package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData

/** The gift-card purchase backend: the cart for a chosen card, placing the order, and its payment status. */
interface GiftCardRepository {
    suspend fun fetchCart(data: GiftCartRequestData?): GiftCardCartApiData
    suspend fun placeOrder(data: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData
    suspend fun fetchPaymentStatus(request: GiftCartPaymentStatusRequest): GiftCartPaymentStatus
}
