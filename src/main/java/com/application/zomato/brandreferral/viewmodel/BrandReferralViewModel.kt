package com.application.zomato.brandreferral.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The brand referral page's state: the actions that its taps resolve, for the page to run. */
class BrandReferralViewModel : ViewModel() {

    /** The last resolved action, with the position of the row whose tap resolved it. */
    val actionLiveData = MutableLiveData<Pair<Int, ActionItemData>>()

    fun resolveAction(position: Int, action: ActionItemData?) {
        if (action != null) actionLiveData.value = position to action
    }
}
