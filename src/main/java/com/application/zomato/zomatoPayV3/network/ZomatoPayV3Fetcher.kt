/*
 * Declares the cart and payment-status endpoints as suspending Retrofit calls and passes each
 * straight through; the lazy service is created only when the first call is made.
 */
package com.application.zomato.zomatoPayV3.network

import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The pay-the-bill cart's backend calls, on the app's "Zomato" client. */
class ZomatoPayV3Fetcher {

    interface ZomatoPayV3Api {
        /**
         * Each map entry becomes one query parameter.
         */
        @GET("gw/zpay/cart")
        suspend fun getCartPage(@QueryMap params: Map<String, String>): ZomatoPayV3CartPageResponse

        @GET("gw/zpay/payment_status")
        suspend fun getPaymentStatus(@Query("order_id") orderId: String?): PaymentStatusResponse
    }

    private val api by lazy { RetrofitHelper.createService(ZomatoPayV3Api::class.java, "Zomato") }

    suspend fun fetchCartPage(params: Map<String, String>): ZomatoPayV3CartPageResponse = api.getCartPage(params)

    /**
     * A null order id leaves the order_id parameter out of the request.
     */
    suspend fun fetchPaymentStatus(orderId: String?): PaymentStatusResponse = api.getPaymentStatus(orderId)
}
