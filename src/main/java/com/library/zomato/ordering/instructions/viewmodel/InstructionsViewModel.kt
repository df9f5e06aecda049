package com.library.zomato.ordering.instructions.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The delivery-instructions page's state: the actions that its snippets' taps ask for, for the page to run. */
class InstructionsViewModel : ViewModel() {

    val actionLiveData = MutableLiveData<ActionItemData>()

    fun handleClickAction(action: ActionItemData?) {
        if (action != null) actionLiveData.value = action
    }
}
