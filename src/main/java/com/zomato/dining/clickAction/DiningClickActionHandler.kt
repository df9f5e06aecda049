package com.zomato.dining.clickAction

import android.app.Activity
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs the click actions of the dining pages that the page itself does not handle, through the app's handler. */
object DiningClickActionHandler {
    /** Returns whether the app handled [actionItemData]; nothing runs before the app has set its handler. */
    fun handleClickAction(actionItemData: ActionItemData?, activity: Activity?): Boolean {
        if (!CommonsInit.isCommunicatorInitialized()) return false
        return CommonsInit.communicator.handleClickAction(actionItemData, activity)
    }
}
