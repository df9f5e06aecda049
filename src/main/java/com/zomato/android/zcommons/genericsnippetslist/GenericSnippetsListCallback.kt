package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of a generic snippet list: handles the click action of a tapped snippet. */
interface GenericSnippetsListCallback {
    fun handleClickAction(actionItemData: ActionItemData?)
}
