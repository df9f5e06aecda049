package com.zomato.dining.maps.viewmodel

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The dining map's state and the handling of its taps. */
class DiningMapsViewModel : ViewModel() {

    /** Runs a tapped map item's action through the dining click handler. */
    fun handleMapClickActions(clickAction: ActionItemData?, activity: Activity?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}
