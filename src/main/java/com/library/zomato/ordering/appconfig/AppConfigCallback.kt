/*
 * Turns the Retrofit result of the app config request into calls on the given callback. A response
 * with a body goes to onSuccess, and a null body or a failed request goes to onFailure.
 */
package com.library.zomato.ordering.appconfig

import com.application.zomato.main.AppConfigFetchCallback
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class AppConfigCallback(callback: AppConfigFetchCallback) :
    APICallback<AppConfigResponse>(){

    val callback: NetworkCallback<AppConfigResponse> = callback

    override fun onResponseImpl(call: Call<AppConfigResponse>?, response: Response<AppConfigResponse>?) {
        val body = response?.body()
        if(body != null) {
            callback.onSuccess(body)
        } else {
            // A null body reaches onFailure with a null throwable.
            onFailureImpl(call, null)
        }

    }

    override fun onFailureImpl(call: Call<AppConfigResponse>?, t: Throwable?) {
        callback.onFailure(t)
    }
}
