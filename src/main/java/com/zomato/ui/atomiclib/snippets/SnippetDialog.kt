package com.zomato.ui.atomiclib.snippets

import android.app.Dialog
import android.content.Context

/** A dialog that shows a snippet. */
open class SnippetDialog(context: Context) : Dialog(context)
