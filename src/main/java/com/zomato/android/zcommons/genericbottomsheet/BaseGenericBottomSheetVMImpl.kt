package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A generic bottom sheet's state: its button was tapped, or its page is asked for again after an error. */
open class BaseGenericBottomSheetVMImpl : ViewModel() {
    val buttonClickedLd = MutableLiveData<Unit>()
    val retryLd = MutableLiveData<Unit>()

    fun onButtonClicked() {
        buttonClickedLd.value = Unit
    }

    fun onRetryClicked() {
        retryLd.value = Unit
    }
}
