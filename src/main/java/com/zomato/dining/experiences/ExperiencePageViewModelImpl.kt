package com.zomato.dining.experiences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.dining.resPageV2.HeaderConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

/** The experiences page: loads it from [repository] and tells the screen its rows, errors and loading state. */
class ExperiencePageViewModelImpl(private val repository: ExperiencePageRepositoryImpl) : ViewModel() {

    class ViewModelFactory(private val repository: ExperiencePageRepositoryImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ExperiencePageViewModelImpl(repository) as T
    }

    private val _itemsLD = MutableLiveData<List<UniversalRvData>>()
    val itemsLD: LiveData<List<UniversalRvData>> = _itemsLD
    private val _showErrorLD = MutableLiveData<Boolean>()
    val showErrorLD: LiveData<Boolean> = _showErrorLD
    private val _loadingLD = MutableLiveData<Boolean>()
    val loadingLD: LiveData<Boolean> = _loadingLD
    private val _toastEvent = MutableLiveData<String>()
    val toastEvent: LiveData<String> = _toastEvent
    val refreshEvent: LiveData<ExperiencePageRefreshModel> = MutableLiveData()
    private val _emptyStateLD = MutableLiveData<Boolean>()
    val emptyStateLD: LiveData<Boolean> = _emptyStateLD

    /** The action of the header's button, from the last page loaded. */
    var headerActionData: ActionItemData? = null
        private set

    /** How the header's icons look expanded and collapsed (none: no background behind them). */
    var headerConfig: HeaderConfig? = null

    /** Loads the page (again, with [model]'s params when given). */
    fun fetchPageData(model: ExperiencePageRefreshModel?) {
        _loadingLD.value = true
        viewModelScope.launch {
            val response = runCatching { repository.fetchPage(model) }.getOrNull()
            _loadingLD.value = false
            if (response == null || response.status == "failed") {
                _showErrorLD.value = true
                response?.message?.let { _toastEvent.value = it }
                return@launch
            }
            _showErrorLD.value = false
            headerActionData = response.headerAction
            val rows = DiningUiHelper.curateItems(response.results)
            _emptyStateLD.value = rows.isEmpty()
            _itemsLD.value = rows
        }
    }
}
