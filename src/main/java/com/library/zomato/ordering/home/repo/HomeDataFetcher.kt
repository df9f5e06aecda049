package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

/** Loads the home listing's pages and stories from the backend. */
interface HomeDataFetcher {

    /** The listing's prefetch (result cache) settings. */
    val prefetchConfig: HomeListPrefetchHelper.PrefetchConfig?

    fun fetchHomeData(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        callback: NetworkCallback<SearchAPIResponse>,
        scope: CoroutineScope?
    )

    suspend fun fetchStoryDetails(postBody: String?, apiCallActionData: ApiCallActionData?): Resource<ZStoriesResponseData>

    /** Cancels what is in flight. */
    fun clear()
}
