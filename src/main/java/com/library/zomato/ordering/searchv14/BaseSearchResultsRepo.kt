package com.library.zomato.ordering.searchv14

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * A listing backed by the search API: each request posts its loading state and then its result
 * page (or the failure) to [searchLiveData].
 */
interface BaseSearchResultsRepo {

    /**
     * One page request: why it is made, the postback params that pick the page (none for the
     * first), and query params the page adds (e.g. those a refresh action set).
     */
    data class SearchResultsAPIRequestData(
        val requestType: RequestType,
        val postbackParams: String? = null,
        val queryParams: Map<String, String>? = null
    )

    val searchLiveData: MutableLiveData<Resource<SearchAPIResponse>>

    fun fetchSearchResults(searchResultsAPIRequestData: SearchResultsAPIRequestData)

    /** The scope background work runs in; none set means that work is dropped. */
    fun setScope(_scope: CoroutineScope?)

    fun clearData()
}
