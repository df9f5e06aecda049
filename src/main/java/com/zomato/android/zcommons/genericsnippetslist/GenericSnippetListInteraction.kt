package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The page that opened a snippet-list dialog: told when the dialog is to be closed, with its close action.
 * Pages name that one callback either way (onDismissAction or onActionClicked); each hands on to the other,
 * so a page overrides the one it uses.
 */
interface GenericSnippetListInteraction {
    fun onDismissAction(closeAction: ActionItemData?): Unit = onActionClicked(closeAction)

    fun onActionClicked(data: ActionItemData?): Unit = onDismissAction(data)
}
