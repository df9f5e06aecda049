package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The home screen's state: the home response for the current location and the bottom-bar tabs
 * it brings, the selected tab, and the actions that the screen's views post for it to perform.
 */
class HomeViewModel(private val fetcher: HomeDataFetcher) : ViewModel(), HomeResponseCallback, HomeDataProvider {

    /** The whole home response; an error carries the response when the server sent one. */
    val homeDataResource = MutableLiveData<Resource<HomeData>>()
    val tabsResource = MutableLiveData<Resource<List<Tab>>>()
    val selectedTabPosition = MutableLiveData<Int>()
    val actionLiveData = MutableLiveData<ActionItemData>()
    val clickActionLiveData: MutableLiveData<ActionItemData> get() = actionLiveData
    /** The view that the current tab floats over its page, as the tab's feed last sent it. */
    val floatingViewLiveData = MutableLiveData<TabFloatingViewData?>()
    /** Whether the home's gold toggle is on. */
    val goldToggleState = MutableLiveData<Boolean>()
    private val homeData: LiveData<HomeData?> = homeDataResource.map { it.data }

    /** Used when the app has no current location (the cached location by Wi-Fi sets them). */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var tabsRequested = false
    var cachedLocationRequested = false

    /** The colour of the home's gold look, shown while the gold toggle is on. */
    var goldThemeData: ColorData? = null

    /** The tab requests; a new one drops the answer of the one before. */
    val repo = HomeTabsRepository(HomeTabsFetcher(fetcher), this, homeDataResource, tabsResource)

    /** Fetches the home tabs for the app's current location, or for [latitude]/[longitude] without one. */
    fun fetchTabs() {
        tabsRequested = true
        repo.clearRequests()
        repo.setTabsResource(Resource.loading())
        val location = LocationKitUtils.getCurrentLocation()
        repo.lastLocation = location
        if (location != null) {
            fetcher.fetchHomeDataForLocation(location, repo.responseCallback, "", filters = HashMap(repo.extraParams))
        } else {
            fetcher.fetchHomeDataAtCoordinates(latitude, longitude, ZLatLng(latitude, longitude), null, null, null, null, repo.responseCallback, filters = HashMap(repo.extraParams))
        }
    }

    override fun getHomeData(): LiveData<HomeData?> = homeData

    override fun getFloatingViewData(): TabFloatingViewData? = floatingViewLiveData.value

    fun setCurrentTab(position: Int) {
        if (selectedTabPosition.value != position) selectedTabPosition.value = position
    }

    /** A response without tabs (e.g. a location the app does not serve) is an error that keeps its title. */
    override fun onSuccess(homeData: HomeData) {
        val tabs = homeData.tabs
        if (tabs.isNullOrEmpty()) {
            homeDataResource.postValue(Resource.error(homeData, homeData.title))
            tabsResource.postValue(Resource.error(emptyList(), homeData.title))
        } else {
            homeDataResource.postValue(Resource.success(homeData))
            tabsResource.postValue(Resource.success(tabs))
            if (selectedTabPosition.value == null) selectedTabPosition.postValue(0)
        }
    }

    override fun onFailure(throwable: Throwable?) {
        homeDataResource.postValue(Resource.error(null, throwable?.message))
        tabsResource.postValue(Resource.error(null, throwable?.message))
    }

    companion object {
        /**
         * Loads the home again, asking for the page [pageType] (null: every page); [mode] is sent
         * with it (1: one page, 3: the whole home).
         */
        @JvmStatic
        fun refreshPageData(viewModel: HomeViewModel, pageType: String?, mode: Int) {
            if (pageType != null) viewModel.repo.extraParams["page_type"] = pageType else viewModel.repo.extraParams.remove("page_type")
            viewModel.repo.extraParams["refresh_mode"] = mode.toString()
            viewModel.repo.isRefreshing = true
            viewModel.fetchTabs()
        }
    }

    class Factory(private val fetcher: HomeDataFetcher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = HomeViewModel(fetcher) as T
    }
}
