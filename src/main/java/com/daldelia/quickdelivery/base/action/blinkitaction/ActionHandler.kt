package com.daldelia.quickdelivery.base.action.blinkitaction

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A screen that runs some actions itself; true when it handled the action. */
interface ActionHandler {
    fun handleActionItem(clickAction: ActionItemData?): Boolean
}
