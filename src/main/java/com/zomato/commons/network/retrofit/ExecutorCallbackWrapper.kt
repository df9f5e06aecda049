package com.zomato.commons.network.retrofit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Executor

/** Hands a call's outcome to [delegate] on [executor]; a cancelled call is reported as a failure even when a response came. */
class ExecutorCallbackWrapper<T>(private val executor: Executor, val delegate: Callback<T>) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        executor.execute {
            if (call.isCanceled) delegate.onFailure(call, IOException("Canceled")) else delegate.onResponse(call, response)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        executor.execute { delegate.onFailure(call, t) }
    }
}
