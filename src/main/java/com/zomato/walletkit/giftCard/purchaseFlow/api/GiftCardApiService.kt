/*
 * Declares the gift-card order calls as Retrofit suspend POSTs: price a card's cart, place that
 * cart's order, then poll the order's payment status.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.api

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderRequestData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The gift-card order endpoints; the repository passes each one's full URL. */
interface GiftCardApiService {

    @POST
    suspend fun getCart(@Body body: GiftCartRequestData?, @Url url: String): GiftCardCartApiData

    @POST
    suspend fun placeOrder(@Url url: String, @Body body: GiftPlaceOrderRequestData?): GiftPlaceOrderResponseData

    /**
     * A non-2xx reply throws HttpException rather than returning.
     */
    @POST
    suspend fun getPaymentStatus(@Url url: String, @Body body: GiftCartPaymentStatusRequest): GiftCartPaymentStatus
}
