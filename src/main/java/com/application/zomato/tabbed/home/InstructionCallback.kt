/*
 * Adapts network callbacks to InstructionResponseCallback. A parsed body goes to onSuccess, while
 * a transport failure, a missing response or a null body all become onFailure(null).
 */
package com.application.zomato.tabbed.home

import com.application.zomato.nu.InstructionResponseCallback
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.crystal.data.InstructionCommonResponse
import retrofit2.Call
import retrofit2.Response

class InstructionCallback(val callback: InstructionResponseCallback) :
    APICallback<InstructionCommonResponse>() {
    override fun onFailureImpl(call: Call<InstructionCommonResponse?>?, t: Throwable) {
        callback.onFailure(null)
    }

    override fun onResponseImpl(
        call: Call<InstructionCommonResponse?>?,
        response: Response<InstructionCommonResponse?>?
    ) {
        // Retrofit returns a null body for non-2xx replies, so HTTP errors also end in
        // onFailure(null).
        response?.body()?.let { callback.onSuccess(it) } ?: callback.onFailure(null)
    }
}
