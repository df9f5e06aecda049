package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Hears the actions tapped on the tracking page's map header. */
interface ActionListener {
    fun onItemAction(actionItemData: ActionItemData?) {}

    fun onActionClicked(data: ActionItemData?) = onItemAction(data)
}
