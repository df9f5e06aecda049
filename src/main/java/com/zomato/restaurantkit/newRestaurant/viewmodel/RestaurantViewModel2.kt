package com.zomato.restaurantkit.newRestaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcher
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import kotlinx.coroutines.launch

/** A restaurant page ([resId]): its master data for the selected tab, loaded again by [reload] (the error page's retry). */
class RestaurantViewModel2(
    private val resId: Int,
    private val fetcher: ResDataFetcher = ResDataFetcherImpl()
) : ViewModel() {

    /** The tab whose content the page shows. */
    var selectedTabId: String = ""

    val resDataLiveData = MutableLiveData<Resource<MasterResApiResponseData>>()

    /** How far the page's app bar has collapsed, from 0 (expanded) to 1 (collapsed). */
    val appBarScrollOffset = MutableLiveData<Float>()

    fun setAppBarScrollOffset(fraction: Float) {
        appBarScrollOffset.value = fraction
    }

    fun reload() {
        resDataLiveData.value = Resource.loading()
        viewModelScope.launch { resDataLiveData.value = fetcher.fetchMasterData(null, selectedTabId, null, resId) }
    }
}
