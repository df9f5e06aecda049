package com.library.zomato.ordering.order.ordersummary

import com.library.zomato.ordering.data.TabResponse
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to "repeat order": a failed call, or one the server refuses, shows the screen's error;
 * the presenter holds the screen weakly, so a closed screen is left alone. [kind] is 0 for a reorder.
 */
class ReorderCallback(private val presenter: OrderSummaryPresenter, private val kind: Int) : APICallback<TabResponse>() {

    override fun onResponseImpl(call: Call<TabResponse>, response: Response<TabResponse>) {
        if (!response.isSuccessful || response.body() == null) presenter.viewRef?.get()?.showError()
    }

    override fun onFailureImpl(call: Call<TabResponse>, t: Throwable) {
        presenter.viewRef?.get()?.showError()
    }
}
