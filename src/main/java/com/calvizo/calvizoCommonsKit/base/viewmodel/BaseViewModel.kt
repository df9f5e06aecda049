package com.calvizo.calvizoCommonsKit.base.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvizo.calvizoCommonsKit.base.tracking.PageTrackingMeta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Base of the SDK's view models: publishes the page's tracking meta once the page is loaded, and the click actions its views hand in. */
abstract class BaseViewModel : ViewModel() {
    val pageTrackingMetaLd = MutableLiveData<PageTrackingMeta?>()

    /** Click actions handed in by the page's views, for the page's interaction handler to run. */
    val clickActionLd = MutableLiveData<ActionItemData?>()

    fun handleClickActionUsingInteractionHandler(actionItemData: ActionItemData?) {
        clickActionLd.value = actionItemData
    }
}
