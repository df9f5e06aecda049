package com.calvizo.calvizoCommonsKit.base.interaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Takes a click action off a commons-kit dialog in place of the dialog's own callback. */
interface ClickActionEventHandler {
    fun handleClickActionEvent(actionItemData: ActionItemData)
}
