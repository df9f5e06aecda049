package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of a generic form: runs the action of a tapped form button. */
interface GenericFormListener {
    fun onActionItemClicked(actionItemData: ActionItemData)
}
