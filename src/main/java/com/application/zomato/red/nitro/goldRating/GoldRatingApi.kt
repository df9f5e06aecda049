/*
 * Retrofit calls for gold feedback: one loads the page, one posts the answers. Each takes its full
 * path at call time.
 */
package com.application.zomato.red.nitro.goldRating

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The gold feedback API: its paths come from the page's [GoldFeedbackConfig]. */
interface GoldRatingApi {
    @GET
    fun getPageDetails(@Url path: String, @QueryMap query: Map<String, String>): Call<GoldRatingPageData>

    /**
     * The field map is sent as a form-encoded body.
     */
    @FormUrlEncoded
    @POST
    fun postFeedback(@Url path: String, @FieldMap fields: Map<String, String>): Call<GoldRatingPageData>
}
