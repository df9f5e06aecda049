package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** A text field whose suggestions open as soon as it has focus, before anything is typed. */
class InstantAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    init {
        threshold = 0
    }

    override fun enoughToFilter(): Boolean = true

    companion object {
        /** The step posted once the field is on screen: its suggestions open. */
        @JvmStatic
        fun runPosted(view: InstantAutoCompleteTextView) {
            if (view.windowToken != null && view.adapter != null) view.showDropDown()
        }
    }
}
