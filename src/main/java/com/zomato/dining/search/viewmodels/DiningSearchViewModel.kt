package com.zomato.dining.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.repo.HomeDataFetcherImpl
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The dining search page's state: the page of dining results from the search API (its "dining" tab), and what the
 * page shows above them (billboard, top snippet, v2 snippet, background colour).
 */
class DiningSearchViewModel : ViewModel() {

    /** The billboard to show; no data hides it. */
    class BillboardState(val data: SearchData.BillBoardInfo?)

    val billboardLD = MutableLiveData<BillboardState>()
    val topSnippetLD = MutableLiveData<UniversalRvData?>()
    val pageLD = MutableLiveData<Resource<SearchAPIResponse>>()
    val v2SnippetLD = MutableLiveData<SnippetResponseData?>()
    val backgroundColorLD = MutableLiveData<ColorData?>()

    /** A click action for the page to run. */
    val clickActionLD = MutableLiveData<ActionItemData?>()

    /** Whether typing in the search bar gives suggestions. */
    var enableAutoCompleteFlag: Boolean = false

    private val fetcher = HomeDataFetcherImpl()

    /** Loads the dining results (the search API's "dining" tab). */
    fun fetchPage() {
        pageLD.value = Resource.loading()
        val request = BaseSearchResultsRepo.SearchResultsAPIRequestData(RequestType.INITIAL, null, mapOf("tab_id" to TAB_ID))
        fetcher.fetchHomeData(request, object : NetworkCallback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) = pageLD.postValue(Resource.success(response))
            override fun onFailure(throwable: Throwable) = pageLD.postValue(Resource.error(throwable.message))
        }, null)
    }

    fun handleClickAction(actionItemData: ActionItemData?) {
        clickActionLD.value = actionItemData
    }

    override fun onCleared() = fetcher.clear()

    companion object {
        const val TAB_ID = "dining"
    }
}
