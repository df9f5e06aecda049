package com.library.zomato.ordering.home

import android.os.Bundle
import android.view.View
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.commons.network.Resource

/**
 * A list page of the money tab: the home listing that the server serves for the tab ([ARG_TAB_ID]),
 * with the times, in seconds, that it was last loaded and last seen, so that the tab can reload a
 * page that has gone stale while it was away.
 */
class MoneyV2HomeListFragment : HomeListFragment() {

    companion object {
        fun newInstance(tabId: String?) = MoneyV2HomeListFragment().apply {
            arguments = Bundle().apply { putString(HomeListFragment.ARG_TAB_ID, tabId) }
        }

        private fun nowSeconds() = System.currentTimeMillis() / 1000
    }

    var lastRefreshTime: Long = 0L
    var lastVisibleTime: Long = 0L

    private val refreshHandler = RefreshHandler()

    fun getRefreshHandler(): RefreshHandler = refreshHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repository.searchLiveData.observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                lastRefreshTime = nowSeconds()
                // The tab's page shows the header that came with the list; a pull on it reloads the list.
                (parentFragment as? HeaderListener)?.onHeaderData(it.data?.headerData) { refreshHandler.onPullToRefresh() }
            }
        }
    }

    override fun onPause() {
        lastVisibleTime = nowSeconds()
        super.onPause()
    }

    /** The tab page that hosts the list and shows its header. */
    interface HeaderListener {
        fun onHeaderData(data: SearchHeaderData?, pullToRefreshListener: () -> Unit)
    }

    /** A pull to refresh loads the page again from the server. */
    inner class RefreshHandler {
        fun onPullToRefresh() = loadData(RequestType.NORMAL)
    }
}
