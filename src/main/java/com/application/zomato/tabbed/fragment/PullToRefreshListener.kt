/*
 * Connects one retry callback to both a swipe-to-refresh gesture and a plain click. Pulling the
 * list and tapping a view run the same handler.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class PullToRefreshListener(
    private val retryHandler: () -> Unit,
) : SwipeRefreshLayout.OnRefreshListener,
    ClickHandler {
    override fun onRefresh() {
        retryHandler()
    }

    override fun onClick(v: View?) {
        retryHandler()
    }
}
