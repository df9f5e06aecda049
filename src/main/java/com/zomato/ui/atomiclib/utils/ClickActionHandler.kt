package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs a click action for the screen that hands it to a button's listener. */
interface ClickActionHandler {
    fun handleClickAction(clickAction: ActionItemData)
}
