package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The newer filter sheet's state: the model it opened with, and the actions of its buttons for the sheet to run. */
class V2FiltersBottomSheetViewModelImpl : ViewModel() {
    val v2FiltersInitModelLD = MutableLiveData<V2FiltersBottomSheetInitModel>()
    val buttonActionLD = MutableLiveData<ActionItemData?>()

    fun handleButtonClick(buttonData: ButtonData?) {
        buttonActionLD.value = buttonData?.clickAction
    }
}
