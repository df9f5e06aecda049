package com.library.zomato.jumbo2.workers

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The analytics upload: a JSON array of cached event envelopes.
 */
interface JumboApi {
    @POST("jumbo/events")
    fun uploadEvents(@Body events: RequestBody): Call<ResponseBody>
}
