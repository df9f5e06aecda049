package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.action.OpenCartActionBottomSheetData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart action sheet's view model: the rows of the sheet [data] opened it with. */
class CartSheetViewModel(var data: OpenCartActionBottomSheetData) : ViewModel() {

    private val snippets = MutableLiveData<List<UniversalRvData>>()
    private val actions = SingleLiveEvent<ActionItemData>()

    /** The sheet's rows, a new list on each [loadData]. */
    val snippetsLiveData: LiveData<List<UniversalRvData>> = snippets

    /** Actions for the sheet itself to run (dismiss, dismiss the page, send back a result). */
    val actionLiveData: LiveData<ActionItemData> = actions

    /** Maps the snippets of [data] to the sheet's rows. */
    fun loadData() {
        snippets.value = data.data?.snippets.orEmpty().flatMap { CartActionBottomSheetItemsMapper(it) }
    }

    class Factory(private val data: OpenCartActionBottomSheetData) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = CartSheetViewModel(data) as T
    }
}
