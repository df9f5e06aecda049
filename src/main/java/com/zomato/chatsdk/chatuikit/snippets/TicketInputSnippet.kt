package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A support ticket's text field: active means it takes input and shows as focused. */
class TicketInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context).also { addView(it) }

    var isInputActive: Boolean = false
        private set

    fun setInputActive(active: Boolean) {
        isInputActive = active
        editText.isActivated = active
        if (active) editText.requestFocus() else editText.clearFocus()
    }
}
