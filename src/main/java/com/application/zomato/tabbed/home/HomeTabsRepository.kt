package com.application.zomato.tabbed.home

import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker

/**
 * The home's tab requests: what they are sent with, the home response and tabs they fill, and
 * which one is current. A response to a request cleared since (clearRequests) is dropped.
 */
class HomeTabsRepository(
    val tabsFetcher: HomeTabsFetcher,
    private val callback: HomeResponseCallback,
    private val homeDataResource: MutableLiveData<Resource<HomeData>>,
    private val tabsResource: MutableLiveData<Resource<List<Tab>>>,
) {
    /** The location the last request was made for. */
    var lastLocation: ZomatoLocation? = null

    /** Extra query parameters of every tab request. */
    val extraParams = HashMap<String, String>()

    /** Whether the request in flight refreshes tabs already shown. */
    var isRefreshing = false

    @Volatile
    private var requestId = 0

    @Volatile
    private var timedRequestId = -1

    /** The callback for a request made now; it is ignored once a later request clears it. */
    val responseCallback: HomeResponseCallback
        get() = RequestCallback(requestId)

    fun clearRequests() {
        requestId++
    }

    /** The state of the tabs request; the response and its tabs shown so far stay until new ones come. */
    fun setTabsResource(resource: Resource<HomeData>) {
        homeDataResource.value = resource.copy(data = resource.data ?: homeDataResource.value?.data)
        tabsResource.value = Resource(resource.status, resource.data?.tabs ?: tabsResource.value?.data, resource.message)
    }

    /** The current request is timed: its "TAB_REQUEST" traces stop when its response comes. */
    fun startRequestTimer() {
        timedRequestId = requestId
    }

    private inner class RequestCallback(private val id: Int) : HomeResponseCallback {
        override fun onSuccess(homeData: HomeData) {
            if (id != requestId) return
            stopRequestTimer()
            isRefreshing = false
            callback.onSuccess(homeData)
        }

        override fun onFailure(throwable: Throwable?) {
            if (id != requestId) return
            stopRequestTimer()
            isRefreshing = false
            callback.onFailure(throwable)
        }

        private fun stopRequestTimer() {
            if (timedRequestId != id) return
            timedRequestId = -1
            PerfTracker.stopTrace("TAB_REQUEST", null)
            JumboPerfTrace.stopTrace("TAB_REQUEST", null, null)
        }
    }
}
