package com.library.zomato.ordering.utils

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs an ordering screen's click actions on the screen's activity. */
object OrderingActionHandler {

    @JvmStatic
    fun handleClickAction(clickAction: ActionItemData?, activity: Activity?) {
        clickAction ?: return
        CrystalActionHandler.performAction(clickAction, activity)
    }
}
