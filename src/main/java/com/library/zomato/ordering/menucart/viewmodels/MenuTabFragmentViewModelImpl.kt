package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * View model of one menu tab: the rows the tab's list shows.
 */
class MenuTabFragmentViewModelImpl : ViewModel() {
    val dataList: MutableLiveData<List<UniversalRvData>> = MutableLiveData()
}
