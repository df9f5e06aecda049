package com.library.zomato.ordering.crystalrevolution.util

import android.app.Activity
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call
import retrofit2.Response

/**
 * The answer of an "api_call_on_tap" action: [callBack] gets the response body when the call succeeds;
 * with [notifyFailure] true it also hears of a failure, with null.
 */
class CrystalActionCallback(
    private val callBack: (Any?) -> Unit,
    private val data: ApiCallActionData,
    private val notifyFailure: Boolean?,
    private val activity: Activity?
) : APICallback<Any?>() {

    override fun onResponseImpl(call: Call<Any?>?, response: Response<Any?>?) {
        if (response?.isSuccessful == true) callBack(response.body()) else onFailureImpl(call, null)
    }

    override fun onFailureImpl(call: Call<Any?>?, t: Throwable?) {
        if (notifyFailure == true) callBack(null)
    }
}
