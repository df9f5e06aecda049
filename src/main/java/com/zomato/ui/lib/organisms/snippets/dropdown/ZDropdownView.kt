package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** A dropdown field: a text input whose options open under it. */
class ZDropdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The field the user types in to filter the options. */
    val textInputLayout: TextInputLayout? = TextInputLayout(context).also {
        it.addView(TextInputEditText(it.context))
        addView(it)
    }
}
