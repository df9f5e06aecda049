package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of generic snippets: handles the click action of a tapped snippet. */
interface GenericSnippetInteraction {
    fun handleClickAction(data: ActionItemData?)
}
