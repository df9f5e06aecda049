package com.zomato.reviewsFeed.reviewv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A restaurant's reviews list: the filters applied to it, the filters picked in the filter sheet
 * ([selectedFilters]), the postback params of the next page, and the tags the review search offers.
 */
class ReviewDisplayViewModel : ViewModel() {

    val appliedFilters: MutableSet<String> = LinkedHashSet()
    val selectedFilters: MutableSet<String> = LinkedHashSet()
    var postbackParams: String? = null
    var searchableTags: ArrayList<String>? = null
    val loadingLiveData = MutableLiveData(false)
    val refreshingLiveData = MutableLiveData(false)

    /** The list starts again from its first page. */
    fun resetPostBackParams() {
        postbackParams = null
    }

    fun clearAllFilters() {
        appliedFilters.clear()
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingLiveData.value = refreshing
    }
}
