package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A screen that runs the click actions its snippets hand it (a null action is the screen's to ignore). */
interface ClickActionHandler {
    fun handleClickAction(data: ActionItemData?)
}
