package com.library.zomato.ordering.offerwall.v3.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The offer wall page (v3): a tapped offer's action goes through the page's view model, which hands it to the page to run. */
class PromoFragmentV3 : BaseFragment() {

    /** The page's state: the action the page runs next. */
    class PromoViewModelV3 : ViewModel() {
        val actionLiveData = MutableLiveData<ActionItemData?>()

        /** A tapped snippet's ([snippetData], at [position]) [clickAction] is run by the page. */
        fun resolveAction(snippetData: Any?, clickAction: ActionItemData?, position: Int?) {
            actionLiveData.value = clickAction
        }
    }

    fun getViewModel(): PromoViewModelV3? = if (isAdded) ViewModelProvider(this)[PromoViewModelV3::class.java] else null
}
