package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The page that opened a snippet-list dialog: told when the dialog is to be closed, with its close action. */
interface GenericSnippetListInteraction {
    fun onDismissAction(closeAction: ActionItemData?)
}
