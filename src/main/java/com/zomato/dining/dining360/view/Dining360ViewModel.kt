package com.zomato.dining.dining360.view

import android.app.Activity
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of the 360° view's icons on its [activity]. */
class Dining360ViewModel(private val activity: Activity) {
    fun handleDining360ClickActions(clickAction: ActionItemData?, @Suppress("UNUSED_PARAMETER") extra: Any?) {
        DiningClickActionHandler.handleClickAction(clickAction, activity)
    }
}
