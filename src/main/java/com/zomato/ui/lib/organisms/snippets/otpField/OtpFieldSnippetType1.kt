package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** The one-time-password field snippet: the field the code is typed in. */
class OtpFieldSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val inputField: EditText? = EditText(context).also {
        it.inputType = InputType.TYPE_CLASS_NUMBER
        addView(it)
    }
}
