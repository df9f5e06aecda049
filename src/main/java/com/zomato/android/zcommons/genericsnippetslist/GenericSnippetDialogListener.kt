package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The host of a generic snippet dialog: told of the action a button of the dialog asks for. */
interface GenericSnippetDialogListener {
    fun onGenericDialogActionClicked(data: ActionItemData?)
}
