package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText

/** A text input: the field's [editText], which callers focus, read and mask. */
open class ZTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @get:JvmName("editTextView")
    val editText: AppCompatEditText = AppCompatEditText(context)

    /** [editText], in the call form some callers use. */
    fun getEditText(): AppCompatEditText = editText

    /** The same field as [editText]. */
    val inputEditText: AppCompatEditText
        get() = editText

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
