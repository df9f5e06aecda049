package com.zomato.restaurantkit.newRestaurant.v14respage.respage.service

import com.library.zomato.ordering.data.MasterApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The restaurant page's backend: its master data, by default endpoint or by a server-given URL. */
interface ResApi {
    @POST("gw/restaurant/{res_id}/master")
    suspend fun getMasterResData(
        @Path("res_id") resId: Int,
        @QueryMap queryParams: Map<String, String>,
        @Body body: FormBody
    ): MasterResApiResponseData?

    /** The same endpoint without a tab: the ordering restaurant page's master data (header, navigation, tabs). */
    @FormUrlEncoded
    @POST("gw/restaurant/{res_id}/master")
    suspend fun getMenuMasterData(@Path("res_id") resId: Int, @FieldMap form: Map<String, String>): MasterApiResponseData?

    @POST
    suspend fun postMasterResData(@Url url: String?, @Body body: RequestBody): MasterResApiResponseData?
}
