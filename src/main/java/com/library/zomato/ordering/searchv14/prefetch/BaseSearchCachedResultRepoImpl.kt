package com.library.zomato.ordering.searchv14.prefetch

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope

/**
 * A search listing whose result pages are kept (when its prefetch helper is enabled) under the
 * request's key: a later request for the same page within the TTL is answered from the kept result
 * instead of the network.
 */
abstract class BaseSearchCachedResultRepoImpl : BaseSearchResultsRepo {

    abstract val prefetchHelper: HomeListPrefetchHelper

    /** The key of the request in progress (its page and query params); null while the cache is off. */
    var cacheKey: String? = null

    fun onNewRequest(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        cacheKey = if (prefetchHelper.isPrefetchEnabled()) {
            "${searchResultsAPIRequestData.postbackParams.orEmpty()}|${searchResultsAPIRequestData.queryParams.orEmpty().toSortedMap()}"
        } else {
            null
        }
    }

    /**
     * Answers the request from a kept result that is still within its TTL, and returns whether it
     * did. A refresh of the tab is never answered from a result the listing stored itself.
     */
    fun serveFromCache(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData): Boolean {
        val key = cacheKey ?: return false
        val model = prefetchHelper.getPrefetchedResult(key) ?: return false
        if (prefetchHelper.isExpired(model.prefetchedAt, System.currentTimeMillis())) return false
        if (searchResultsAPIRequestData.requestType == RequestType.TAB_REFRESH && !model.isPrefetchedResult) return false
        if (model.isPrefetchedResult && model.resultId != null && model.resultUniqueId != null) {
            prefetchHelper.tracker.trackEvent(model.resultId, "pre_loaded_used", model.resultUniqueId, "", "")
        }
        searchLiveData.value = Resource.success(model.searchResponse)
        return true
    }

    /** Keeps a page the network returned under the current key (pages loaded on scroll are not kept). */
    fun <T : SearchAPIResponse?> CoroutineScope?.saveResponse(response: T, requestType: RequestType) {
        val key = cacheKey ?: return
        if (response == null || requestType == RequestType.LOAD_MORE) return
        prefetchHelper.prefetchedResults[key] =
            PrefetchedResultModel(response, response.filterInfo, response.results, System.currentTimeMillis(), false, null, null)
    }
}
