/*
 * Turns the result of a Retrofit FAQ call into a Resource. It posts that Resource to the
 * repository's responseLiveData, so observers get either the parsed page or an error.
 */
package com.zomato.android.zcommons.faq.repo

import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the outcome of an FAQ request to the repository's stream: the page, or an error. */
class FaqResponseCallback(private val repository: GenericFaqRepository) : Callback<GenericFaqResponse> {

    override fun onResponse(call: Call<GenericFaqResponse>, response: Response<GenericFaqResponse>) {
        val body = response.body()
        // A non-2xx status and a successful response with a null body both post an error. That
        // error carries the HTTP reason phrase, which may be empty.
        repository.responseLiveData.postValue(
            if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(message = response.message())
        )
    }

    override fun onFailure(call: Call<GenericFaqResponse>, t: Throwable) {
        repository.responseLiveData.postValue(Resource.error(message = t.message))
    }
}
