package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The generic bottom sheet's state: the sheet's data ([sheetDataLD], fetched again on retry) and the action of its
 * bottom button once tapped ([buttonActionLD], for the sheet to run).
 */
open class BaseGenericBottomSheetVMImpl(private val fetchSheet: () -> GenericBottomSheetData?) : ViewModel() {
    val sheetDataLD = MutableLiveData<GenericBottomSheetData?>()
    val buttonActionLD = MutableLiveData<ActionItemData?>()

    fun onRetryClicked() {
        sheetDataLD.postValue(fetchSheet())
    }

    fun onButtonClicked() {
        buttonActionLD.value = sheetDataLD.value?.bottomButton?.clickAction
    }
}
