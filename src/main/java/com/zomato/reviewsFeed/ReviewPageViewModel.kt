/*
 * Loads a restaurant's reviews as the "reviews" tab of the restaurant page's master data and
 * publishes each stage in reviewsLiveData. getData first posts a loading Resource, then the
 * fetch's result. Factory passes the resId and a ResDataFetcherImpl to the constructor.
 */
package com.zomato.reviewsFeed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.MasterResApiResponseData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcher
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import kotlinx.coroutines.launch

/** A restaurant's reviews page: its reviews are the restaurant page's "reviews" tab. */
class ReviewPageViewModel(private val resId: Int, private val fetcher: ResDataFetcher) : ViewModel() {

    class Factory(private val resId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ReviewPageViewModel(resId, ResDataFetcherImpl()) as T
    }

    val reviewsLiveData = MutableLiveData<Resource<MasterResApiResponseData>>()

    fun getData() {
        reviewsLiveData.value = Resource.loading()
        // Runs in viewModelScope, so a fetch still pending when the model is cleared is cancelled
        // and never posts.
        viewModelScope.launch { reviewsLiveData.value = fetcher.fetchMasterData(null, TAB_REVIEWS, null, resId) }
    }

    companion object {
        const val TAB_REVIEWS = "reviews"
    }
}
