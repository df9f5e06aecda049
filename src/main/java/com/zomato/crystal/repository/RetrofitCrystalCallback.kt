/*
 * Adapts a Retrofit call to CrystalResponseCallback: any response calls onSuccess with a null
 * body, and failures are ignored.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

class RetrofitCrystalCallback(val callback: CrystalResponseCallback) : APICallback<Any?>() {
    override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
    }

    override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
        callback.onSuccess(null)
    }

}
