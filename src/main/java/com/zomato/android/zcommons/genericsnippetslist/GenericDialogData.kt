package com.zomato.android.zcommons.genericsnippetslist

import com.zomato.ui.atomiclib.data.action.ActionData

/** The action data of an "open generic dialog" action: the snippets the dialog lists. */
class GenericDialogData : GenericSnippetDialogFragment.DialogData(), ActionData
