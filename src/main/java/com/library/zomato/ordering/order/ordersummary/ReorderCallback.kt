package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle
import com.library.zomato.ordering.data.TabResponse
import com.zomato.commons.network.retrofit.APICallback
import retrofit2.Call
import retrofit2.Response

/**
 * The answer to "repeat order": the tab to order again opens its restaurant's menu; a failed call, or one
 * the server refuses, shows the screen's error. The presenter holds the screen weakly, so a closed screen
 * is left alone. [kind] is 0 for a reorder.
 */
class ReorderCallback(private val presenter: OrderSummaryPresenter, private val kind: Int) : APICallback<TabResponse>() {

    override fun onResponseImpl(call: Call<TabResponse>, response: Response<TabResponse>) {
        val view = presenter.viewRef?.get() ?: return
        val tab = response.body()?.ztab
        if (!response.isSuccessful || tab?.restaurant == null) view.showError()
        else view.openRestaurant(tab.queryParams, tab.restaurant.id, Bundle().apply { putString("order_id", tab.id) })
    }

    override fun onFailureImpl(call: Call<TabResponse>, t: Throwable) {
        presenter.viewRef?.get()?.showError()
    }
}
