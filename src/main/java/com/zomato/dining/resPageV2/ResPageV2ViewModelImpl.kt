/*
 * Holds the dining restaurant page's state as LiveData and loads its pages through
 * ResPageV2Repository inside viewModelScope. A first load resets the request type and shows the
 * loader. Later loads add the next page's rows to those shown only while requestType is LOAD_MORE;
 * otherwise the new rows replace them.
 */
package com.zomato.dining.resPageV2

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import kotlinx.coroutines.launch

/** The dining restaurant page: loads its pages from [repository] and tells the screen what to show. */
class ResPageV2ViewModelImpl(private val repository: ResPageV2Repository) : ViewModel() {

    /**
     * Returns this view model for whatever class is asked for; the cast is unchecked.
     */
    class ResPageV2ViewModelFactory(private val repository: ResPageV2Repository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ResPageV2ViewModelImpl(repository) as T
    }

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState
    private val _actionItemEvent = MutableLiveData<ActionItemData>()
    val actionItemEvent: LiveData<ActionItemData> = _actionItemEvent
    val bottomContainerVisibility: LiveData<Int> = MutableLiveData(View.VISIBLE)
    val updateItemData: LiveData<Pair<Int, UniversalRvData>> = MutableLiveData()
    val loadTabEvent: LiveData<String> = MutableLiveData()
    val scrollToSnippetEvent: LiveData<String> = MutableLiveData()
    private val _pageUIConfig = MutableLiveData<PageUIConfig>()
    val pageUIConfig: LiveData<PageUIConfig> = _pageUIConfig
    private val _storySnippetDataEvent = MutableLiveData<V2ImageTextSnippetDataType17>()
    val storySnippetDataEvent: LiveData<V2ImageTextSnippetDataType17> = _storySnippetDataEvent
    private val _loadMoreState = MutableLiveData<UniversalAdapter.LoadMoreRequestState>()
    val loadMoreState: LiveData<UniversalAdapter.LoadMoreRequestState> = _loadMoreState
    private val _pageItems = MutableLiveData<List<UniversalRvData>>()

    /** Every row loaded so far, the first page's then each next page's. */
    val pageItems: LiveData<List<UniversalRvData>> = _pageItems
    private val _showError = MutableLiveData<Boolean>()

    /** Whether the first page failed to load: the page then shows its error with a retry. */
    val showError: LiveData<Boolean> = _showError

    /**
     * Reset to INITIAL on each first load; a caller asking for the next page must set LOAD_MORE
     * first, or the new rows replace the shown ones.
     */
    var requestType: RequestType = RequestType.INITIAL
    /**
     * True only when the last reply that arrived had has_more set to true; a null has_more counts
     * as false.
     */
    var hasMoreData = false
        private set

    /** Rows left below the last shown one when the next page is asked for. */
    val paginationSize = 4

    fun loadPage(params: Map<String, String> = emptyMap(), isFirstLoad: Boolean) {
        if (isFirstLoad) {
            requestType = RequestType.INITIAL
            // Only a first load shows the full-page loader; next pages end through loadMoreState.
            _loadingState.value = true
        }
        viewModelScope.launch {
            // An exception from the repository and a null reply (no init model) both end up as
            // null here.
            val response = runCatching { repository.loadPage(params, isFirstLoad) }.getOrNull()
            _loadingState.value = false
            // Both indicators are cleared whether the load worked or not.
            _loadMoreState.value = UniversalAdapter.LoadMoreRequestState.FINISHED
            // Only a first load touches the error; a failed next page leaves the error state and
            // the shown rows as they were.
            if (isFirstLoad) _showError.value = response == null
            response ?: return@launch
            hasMoreData = response.hasMore == true
            // A reply without page_ui_config keeps the config already posted.
            response.pageUIConfig?.let { _pageUIConfig.value = it }
            val rows = DiningUiHelper.curateItems(response.results)
            // Posts the first story snippet among the new rows, if any.
            rows.firstNotNullOfOrNull { it as? V2ImageTextSnippetDataType17 }?.let { _storySnippetDataEvent.value = it }
            // With 10 rows shown, LOAD_MORE set and 6 new rows, 16 rows are posted; on a first
            // load, or with another request type, just the 6.
            val shown = if (isFirstLoad || requestType != RequestType.LOAD_MORE) emptyList() else _pageItems.value.orEmpty()
            _pageItems.value = shown + rows
        }
    }

    /** Opens the story collection of [data] (its click action). */
    fun fetchStoryDetailsV2Type17(data: V2ImageTextSnippetDataType17?) {
        // A null data or click action posts nothing.
        data?.clickAction?.let { _actionItemEvent.value = it }
    }
}
