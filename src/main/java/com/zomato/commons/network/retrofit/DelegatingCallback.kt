/*
 * Both outcomes are posted to the main looper, so [delegate] runs later on the main thread and
 * never inline on the thread that reported the outcome.
 */
package com.zomato.commons.network.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a call's outcome to [delegate] on the main thread. */
class DelegatingCallback(val delegate: Callback<Any?>) : Callback<Any?> {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        mainHandler.post { delegate.onResponse(call, response) }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        mainHandler.post { delegate.onFailure(call, t) }
    }
}
