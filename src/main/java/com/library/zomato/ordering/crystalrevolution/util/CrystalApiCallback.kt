package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ActionCallback
import retrofit2.Call
import retrofit2.Response

/** Tells a tracking-page action's caller how its API call went: the answer on success, else a failure with the request. */
class CrystalApiCallback(private val actionCallback: ActionCallback?, private val activity: Activity?) : APICallback<Any?>() {

    override fun onResponseImpl(call: Call<Any?>?, response: Response<Any?>?) {
        if (response?.isSuccessful == true) {
            actionCallback?.onSuccess(response.body())
        } else {
            actionCallback?.onFailure(response?.body(), call?.request())
        }
    }

    override fun onFailureImpl(call: Call<Any?>?, t: Throwable?) {
        actionCallback?.onFailure(null, call?.request())
    }
}
