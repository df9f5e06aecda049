package com.zomato.dining.resPageV2

import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Call
import retrofit2.Response

/** The answer of a row's "api_call_on_tap": on success the page loads again, to show what the call changed. */
class ResPageV2ApiCallListener(
    @Suppress("UNUSED_PARAMETER") data: ApiCallActionData,
    private val fragment: ResPageV2Fragment,
) : APICallback<Any?>() {
    override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful && fragment.isAdded) fragment.viewModel.loadPage(isFirstLoad = true)
    }

    override fun onFailureImpl(call: Call<Any?>, t: Throwable) = Unit
}
