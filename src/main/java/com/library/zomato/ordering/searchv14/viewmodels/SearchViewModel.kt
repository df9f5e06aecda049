package com.library.zomato.ordering.searchv14.viewmodels

import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The search page's state: its result pages come from [repo] (the search API), asked for with the
 * page's post body.
 */
class SearchViewModel(
    private val initModel: SearchV14Activity.InitModel?,
    val repo: BaseSearchResultsRepo
) : ViewModel() {

    class Factory(
        private val initModel: SearchV14Activity.InitModel?,
        private val repo: BaseSearchResultsRepo
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchViewModel(initModel, repo) as T
    }

    init {
        repo.setScope(viewModelScope)
    }

    /** What the page shows above its results: the billboard of its last answer (none hides it). */
    class SearchFragmentState(val billboardInfo: SearchData.BillBoardInfo?)

    val searchFragmentStateLiveData = MutableLiveData<SearchFragmentState>()

    /** Whether the last answer's billboard has texts of its own (a banner) or a header list of cards. */
    fun isBannerSnippetDataPresent(): Boolean =
        searchResponse?.billboardInfo?.let { it.title?.text != null || it.subtitle?.text != null } == true

    fun isBannerHeaderSnippetDataPresent(): Boolean = searchResponse?.billboardInfo?.headerItem != null

    /** Why the page was last asked for. */
    var requestType: RequestType = RequestType.INITIAL
        private set

    /** Whether tapping the search bar opens typing suggestions rather than its own action. */
    var enableAutoCompleteFlag: Boolean = false

    /** Query params every later request of the page sends (a search refresh sets them). */
    private var customQueryParams: Map<String, String>? = null

    val searchLiveData get() = repo.searchLiveData

    /** Actions the page is asked to run (e.g. its bottom button's), opened by the page. */
    val actionItemLiveData = MutableLiveData<ActionItemData>()

    /** Fires when the page's delayed row is due (the page posts ShowItemWithDelayRunnable). */
    val showItemWithDelayLiveData = MutableLiveData<Unit>()

    fun triggerShowItemWithDelay() {
        showItemWithDelayLiveData.value = Unit
    }

    fun handleActionItem(clickAction: ActionItemData?) {
        clickAction?.let { actionItemLiveData.value = it }
    }

    /** The id of the tab rail the user last chose a tab in; its rows below are what a tab reloads. */
    var tabLayoutId: String? = null

    /** The position of that rail in [items]; -1 when none. */
    fun findLastInteractedTabPosotion(items: List<UniversalRvData>): Int =
        items.indexOfLast { it is BaseTabSnippet && it.tabId != null && it.tabId == tabLayoutId }

    fun setCustomQueryParams(params: Map<String, String>?) {
        customQueryParams = params
    }

    /**
     * A toggle of the page (a menu item's toggle) was tapped: it flips, later requests send its
     * state under its id, and the page loads again with it.
     */
    fun onToggleInteracted(data: ToggleButtonData, sourceId: String, view: View?) {
        data.isSelected = !data.isSelected
        customQueryParams = customQueryParams.orEmpty() + (sourceId to data.isSelected.toString())
        getInitialData(RequestType.NORMAL)
    }

    /** The typed [text] (sent as "q"): the page loads again with the results that match it, once per new text. */
    fun searchFor(text: String) {
        if (text == customQueryParams?.get("q").orEmpty()) return
        customQueryParams = customQueryParams.orEmpty() + ("q" to text)
        getInitialData(RequestType.NORMAL)
    }

    fun getInitialData(requestType: RequestType) {
        this.requestType = requestType
        repo.fetchSearchResults(BaseSearchResultsRepo.SearchResultsAPIRequestData(requestType, initModel?.postBody, customQueryParams))
    }

    /** The page's last answer, the filters it was made with, and the filters the page shows. */
    private var searchResponse: SearchAPIResponse? = null
    private var currentFilterInfo: SearchData.FilterInfo? = null
    val filterInfoLiveData = MutableLiveData<SearchData.FilterInfo?>()

    fun updateSearchResponse(response: SearchAPIResponse?, isPrefetched: Boolean) {
        searchResponse = response
        searchFragmentStateLiveData.postValue(SearchFragmentState(response?.billboardInfo))
    }

    fun setFilterInfo(filterInfo: SearchData.FilterInfo?) {
        currentFilterInfo = filterInfo
    }

    fun getCurrentFilterInfo(): SearchData.FilterInfo? = currentFilterInfo

    fun updateFilterInfo(filterInfo: SearchData.FilterInfo?) {
        filterInfoLiveData.value = filterInfo
    }

    /** The rows of [results], else of [response]'s own results. */
    fun buildResultsData(results: List<SnippetResponseData>?, response: SearchAPIResponse?): List<UniversalRvData> =
        SearchResultCurator.curate(results ?: response?.results)

    override fun onCleared() {
        repo.clearData()
        super.onCleared()
    }
}
