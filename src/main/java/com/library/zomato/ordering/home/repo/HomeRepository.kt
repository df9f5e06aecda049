/*
 * Loads home-page search results and story details and publishes them through LiveData.
 * fetchSearchResults first lets the cached-result base class answer the request. On a tab refresh
 * it drops an expired prefetched result. It then signals loading and hands the request to
 * HomeDataFetcher, whose callback stops the perf traces and posts success or error. Background
 * work depends on a scope supplied through setScope, and story fetches share one job so that a new
 * request cancels the previous one.
 */
package com.library.zomato.ordering.home.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.prefetch.BaseSearchCachedResultRepoImpl
import com.library.zomato.ordering.utils.HomeEventKeys
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.db.ZStoriesDAO
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeRepository(
    private val dataFetcher: HomeDataFetcher,
    private val zStoriesDao: ZStoriesDAO?,
) : BaseSearchCachedResultRepoImpl(), HomeRepositoryApi {

    /**
     * Stays null until setScope is called, and while it is null every launch through
     * launchOnBackground is skipped.
     */
    private var scope: CoroutineScope? = null
    override val searchLiveData = MutableLiveData<Resource<SearchAPIResponse>>()
    private val zStoriesLiveData: MutableLiveData<Resource<ZStoriesResponseData>> =
        MutableLiveData()
    /**
     * Built from the fetcher's prefetch config, so prefetch rules come from the same object that
     * performs the network calls.
     */
    override val prefetchHelper = HomeListPrefetchHelper(dataFetcher.prefetchConfig)

    /**
     * The IO handler turns story-fetch failures into an error on zStoriesLiveData, while the main
     * handler only logs and is used for database inserts.
     */
    private val ioExceptionHandler = ExceptionHandler(this)
    private val mainExceptionHandler = LoggingExceptionHandler()

    /**
     * Holds the latest story fetch so that getZStoryDetails can cancel it before starting another.
     */
    private var storyJob: Job? = null

    override fun getZStoriesLiveData() = zStoriesLiveData

    override fun saveStoryInDb(stories: List<ZStoriesCollectionData>) {
        launchOnBackground(mainExceptionHandler) {
            // With no DAO the insert is skipped and nothing is stored.
            zStoriesDao?.insertStories(stories)
        }
    }

    override fun clearData() {
        dataFetcher.clear()
    }

    /**
     * Adds the given exception-handler element to Dispatchers.IO, and returns null instead of a
     * job when no scope has been set.
     */
    fun launchOnBackground(element: AbstractCoroutineContextElement, block: suspend () -> Unit): Job? {
        return scope?.launch(element + Dispatchers.IO) {
            block()
        }
    }

    override fun setScope(_scope: CoroutineScope?) {
        scope = _scope
    }

    override fun fetchSearchResults(searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        onNewRequest(searchResultsAPIRequestData)
        // A true result means the base class already answered the request from cache, so no
        // loading state or network call follows.
        if (serveFromCache(searchResultsAPIRequestData)) {
            return
        }
        val requestType = searchResultsAPIRequestData.requestType
        prefetchHelper.also { helper ->
            if (helper.isPrefetchEnabled()) {
                cacheKey?.let { key ->
                    if (requestType == RequestType.TAB_REFRESH) {
                        // Expiry check example: with prefetchedAt 1000 and resultTtl 5000, the
                        // entry is discarded only once the current time passes 6000. When no
                        // config exists for configKey, the TTL falls back to 0, so any time after
                        // prefetchedAt counts as expired.
                        if (helper.getPrefetchedResult(key) != null) {
                            // Discard a prefetched result that has outlived its TTL
                            val model = helper.prefetchedResults[key]
                            if (model != null) {
                                val resultTtl =
                                    helper.resultPreFetchConfigs?.get(helper.configKey)?.resultTtl ?: 0L
                                if (model.resultId != null && model.resultUniqueId != null &&
                                    model.isPrefetchedResult &&
                                    System.currentTimeMillis() > model.prefetchedAt + resultTtl
                                ) {
                                    // Both ids were checked for null in the condition above.
                                    val resultId = model.resultId!!
                                    val resultUniqueId = model.resultUniqueId!!
                                    helper.tracker.trackEvent(
                                        resultId,
                                        "pre_loaded_discarded",
                                        resultUniqueId,
                                        "expired",
                                        ""
                                    )
                                    // Removing the entry means this key no longer has a prefetched
                                    // result to hand out.
                                    helper.prefetchedResults.remove(key)
                                }
                            }
                        }
                    }
                }
            }
        }
        // setValue updates synchronously and, by LiveData's rules, must run on the main thread;
        // the callbacks below use postValue instead.
        searchLiveData.setValue(Resource.loading(null))
        PerfTracker.startTrace("O2_HOME_REQUEST")
        JumboPerfTrace.startTrace("O2_HOME_REQUEST")

        dataFetcher.fetchHomeData(searchResultsAPIRequestData, object : NetworkCallback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                // Passes the request type along with the response to the scope's saveResponse.
                scope.saveResponse<SearchAPIResponse?>(response, searchResultsAPIRequestData.requestType)
                PerfTracker.stopTrace("O2_HOME_REQUEST", null)
                JumboPerfTrace.stopTrace(
                    "O2_HOME_REQUEST",
                    JumboPerfTrace.PageName.HOME,
                    JumboPerfTrace.BusinessType.O2
                )
                // Floating-view data is broadcast only for NORMAL or INITIAL requests, so other
                // request types such as tab refreshes do not re-send it.
                if (searchResultsAPIRequestData.requestType == RequestType.NORMAL ||
                    searchResultsAPIRequestData.requestType == RequestType.INITIAL
                ) {
                    EventBus.post(BusEvent(HomeEventKeys.TAB_FLOATING_VIEW, response.tabFloatingViewData))
                }
                searchLiveData.postValue(Resource.success(response))
            }

            // The traces are stopped here too, so a failed request still closes both of them.
            override fun onFailure(throwable: Throwable?) {
                PerfTracker.stopTrace("O2_HOME_REQUEST", null)
                JumboPerfTrace.stopTrace(
                    "O2_HOME_REQUEST",
                    JumboPerfTrace.PageName.HOME,
                    JumboPerfTrace.BusinessType.O2
                )
                // The error message is null when no throwable is given.
                searchLiveData.postValue(Resource.error(throwable?.message))
            }

        }, scope)
    }

    override fun getZStoryDetails(
        storyId: String,
        postBody: String?,
        apiCallActionData: ApiCallActionData?
    ) {
        // Cancelling first keeps an older story request from posting after a newer one has
        // started.
        storyJob?.cancel()
        storyJob = launchOnBackground(ioExceptionHandler) {
            val resource =
                dataFetcher.fetchStoryDetails(postBody, apiCallActionData)
            // Hops to the main dispatcher before posting the fetched resource.
            scope?.launch(Dispatchers.Main) {
                zStoriesLiveData.postValue(resource)
            }
        }
        storyJob?.start()
    }


    /**
     * Cancellation is only logged, so cancelling storyJob never shows up as an error in the story
     * LiveData.
     */
    class ExceptionHandler(val repository: HomeRepository) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.log(exception)
            if (exception !is CancellationException) {
                repository.zStoriesLiveData.postValue(Resource.error())
            }
        }
    }

    /**
     * Logs only and leaves all LiveData untouched, so failed database inserts stay silent to
     * observers.
     */
    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.log(exception)
        }
    }
}
