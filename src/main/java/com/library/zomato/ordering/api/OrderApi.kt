package com.library.zomato.ordering.api

import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The ordering backend's app-wide calls.
 */
interface OrderApi {
    /**
     * O2AppConfigImpl sends the version map and the network type as query parameters.
     */
    @GET("order/app_config.json")
    fun getAppConfig(@QueryMap params: Map<String, String>): Call<AppConfigResponse>
}
