/*
 * Runs two kinds of request against one Retrofit service. fetchHomeData turns the request data
 * into a form-encoded POST, records the call in a shared list and enqueues it. Its callbacks
 * remove the call from that list and pass a body or an error to the caller's NetworkCallback.
 * clear cancels every call still in the list. fetchStoryDetails is a separate suspend path that
 * posts to whatever URL the story action carries.
 */
package com.library.zomato.ordering.home.repo

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The home listing over the search API ("gw/search") on the "Zomato" client's base URL; a page
 * after the first is asked for with the previous page's postback params.
 */
class HomeDataFetcherImpl(
    override val prefetchConfig: HomeListPrefetchHelper.PrefetchConfig? = null,
    private val service: HomeListApi = RetrofitHelper.createService(HomeListApi::class.java, "Zomato")
) : HomeDataFetcher {

    interface HomeListApi {
        @FormUrlEncoded
        @POST
        fun getSearchResults(
            @Url url: String,
            @Field("postback_params") postbackParams: String?,
            @QueryMap queryParams: Map<String, String>
        ): Call<SearchAPIResponse>

        @FormUrlEncoded
        @POST
        suspend fun getStoryDetails(@Url url: String, @Field("post_body") postBody: String?): Response<ZStoriesResponseData>
    }

    companion object {
        const val SEARCH_URL = "gw/search"
    }

    /**
     * These are the calls that have been enqueued but not yet answered. Every add, remove and
     * clear locks on the list, because Retrofit callbacks and clear may run on different threads.
     */
    private val calls = ArrayList<Call<SearchAPIResponse>>()

    override fun fetchHomeData(
        searchResultsAPIRequestData: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        callback: NetworkCallback<SearchAPIResponse>,
        scope: CoroutineScope?
    ) {
        val call = service.getSearchResults(
            SEARCH_URL, searchResultsAPIRequestData.postbackParams, searchResultsAPIRequestData.queryParams.orEmpty()
        )
        // The call is registered before it is enqueued, so a clear that runs during the request
        // still finds it.
        synchronized(calls) { calls.add(call) }
        call.enqueue(object : Callback<SearchAPIResponse> {
            override fun onResponse(call: Call<SearchAPIResponse>, response: Response<SearchAPIResponse>) {
                // The call is removed before the result is handed on, so the list never keeps a
                // call that has already been answered.
                synchronized(calls) { calls.remove(call) }
                val body = response.body()
                // A success status with a null body is reported as a failure too. For example, a
                // 500 response reaches onFailure as "search failed: 500".
                if (response.isSuccessful && body != null) callback.onSuccess(body)
                else callback.onFailure(Exception("search failed: ${response.code()}"))
            }

            override fun onFailure(call: Call<SearchAPIResponse>, t: Throwable) {
                synchronized(calls) { calls.remove(call) }
                callback.onFailure(t)
            }
        })
    }

    override suspend fun fetchStoryDetails(postBody: String?, apiCallActionData: ApiCallActionData?): Resource<ZStoriesResponseData> {
        // With no URL, nothing is sent and the caller gets an error Resource instead of an
        // exception.
        val url = apiCallActionData?.url ?: return Resource.error("no story url")
        val response = service.getStoryDetails(url, postBody)
        val body = response.body()
        // A failed response reports its HTTP message. An exception thrown by the suspend call
        // reaches the caller.
        return if (response.isSuccessful && body != null) Resource.success(body) else Resource.error(response.message())
    }

    override fun clear() {
        synchronized(calls) {
            calls.forEach { it.cancel() }
            calls.clear()
        }
    }
}
