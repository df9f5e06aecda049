package com.library.zomato.ordering.searchv14

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The suggestions page's state: where it was opened from, and the suggestions the search API gives for
 * the typed text ([blankStateLiveData]); rows the page drops, or all of them on Clear, are dropped here too.
 */
class AutoSuggestionViewModelImpl(
    private val triggerSource: String?,
    private val service: Service = RetrofitHelper.createService(Service::class.java, "Zomato"),
) : ViewModel(), AutoSuggestionViewModel {

    interface Service {
        @GET("gw/search/suggestions")
        suspend fun getSuggestions(@Query("q") query: String?): SearchBlankStateAPIResponse
    }

    class Factory(private val triggerSource: String?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AutoSuggestionViewModelImpl(triggerSource) as T
    }

    val blankStateLiveData = MutableLiveData<SearchBlankStateAPIResponse>()

    private var suggestionsJob: Job? = null

    /** Asks for the suggestions of [query]; a failed request leaves the page as it is. */
    fun fetchSuggestions(query: String?) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            try {
                blankStateLiveData.value = service.getSuggestions(query)
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    override fun getTriggerSource(): String? = triggerSource

    override fun clearRecentRearches() {
        blankStateLiveData.value = SearchBlankStateAPIResponse(emptyList())
    }

    override fun removeItemFromBlankState(item: UniversalRvData) {
        blankStateLiveData.value?.let { state ->
            blankStateLiveData.value = SearchBlankStateAPIResponse(state.results?.filter { it.snippetData !== item })
        }
    }
}
