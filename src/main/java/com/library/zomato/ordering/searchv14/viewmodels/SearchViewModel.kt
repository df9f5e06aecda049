package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.zomato.android.zcommons.baseClasses.RequestType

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

    /** Why the page was last asked for. */
    var requestType: RequestType = RequestType.INITIAL
        private set

    /** Whether tapping the search bar opens typing suggestions rather than its own action. */
    var enableAutoCompleteFlag: Boolean = false

    /** Query params every later request of the page sends (a search refresh sets them). */
    private var customQueryParams: Map<String, String>? = null

    val searchLiveData get() = repo.searchLiveData

    fun setCustomQueryParams(params: Map<String, String>?) {
        customQueryParams = params
    }

    fun getInitialData(requestType: RequestType) {
        this.requestType = requestType
        repo.fetchSearchResults(BaseSearchResultsRepo.SearchResultsAPIRequestData(requestType, initModel?.postBody, customQueryParams))
    }

    override fun onCleared() {
        repo.clearData()
        super.onCleared()
    }
}
