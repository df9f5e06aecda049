package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/** The dropdown snippet: its options in a scrolling list. */
class DropdownSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The field that shows the chosen option and takes typed text. */
    val textInputLayout: TextInputLayout? = TextInputLayout(context).apply {
        addView(TextInputEditText(this.context))
    }.also { addView(it) }

    val inputLayout: TextInputLayout? get() = textInputLayout

    /** Where the open option list is shown. */
    val container: ViewGroup? get() = this

    /** The option list closed: the field gives up its focus. */
    fun onDropdownDismissed() {
        textInputLayout?.editText?.clearFocus()
    }

    /** The scrolling list of options. */
    val scrollView: ScrollView? = ScrollView(context).also { addView(it) }

    /** The field whose list of options drops down. */
    val autoCompleteTextView: AutoCompleteTextView? = AutoCompleteTextView(context).also { addView(it) }

    /** The arrow that shows whether the options are dropped down. */
    val dropdownArrow: TextView? = TextView(context).also { addView(it) }

    /** Whether the options are dropped down now. */
    var isDropdownShown: Boolean = false
}
