package com.zomato.android.zcommons.faq.network

import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The FAQ endpoints; each FAQ type has its own URL, so the caller passes it. */
interface FaqApi {
    @POST
    fun fetchFaqs(@Url url: String, @Body body: RequestBody): Call<GenericFaqResponse>
}
