/*
 * Wraps a lazily created Retrofit service for the cart page. fetchCartPage sends its params as
 * query parameters to the cart path and returns the parsed page. Network and parse errors
 * propagate to the caller.
 */
package com.zomato.dining.zomatoPayV3.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import retrofit2.http.GET
import retrofit2.http.QueryMap

/** The dine-in pay-the-bill cart's backend calls, on the app's "Zomato" client. */
class ZomatoPayV3Fetcher : PaymentNetworkFetcher {

    interface ZomatoPayV3Api {
        @GET("gw/zpay/cart")
        suspend fun getCartPage(@QueryMap params: Map<String, String>): ZomatoPayV3CartPageResponse
    }

    /**
     * The service is created on the first fetch, not at construction.
     */
    private val api by lazy { RetrofitHelper.createService(ZomatoPayV3Api::class.java, "Zomato") }

    suspend fun fetchCartPage(params: Map<String, String>): ZomatoPayV3CartPageResponse = api.getCartPage(params)
}
