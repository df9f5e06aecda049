package com.library.zomato.ordering.crystal.network

import com.library.zomato.ordering.data.TabResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The server calls of a past order's summary: load the order ("tab") and order it again. */
interface OrderSummaryService {
    @GET("order/tab/{tab_id}")
    fun getTab(@Path("tab_id") tabId: String?, @QueryMap params: Map<String, String>): Call<TabResponse>

    @FormUrlEncoded
    @POST("order/reorder")
    fun reorder(
        @Field("order_id") orderId: String?,
        @Field("entity_id") entityId: String?,
        @Field("entity_type") entityType: String,
        @FieldMap params: Map<String, String>,
    ): Call<TabResponse>
}
