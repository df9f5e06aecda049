package com.application.zomato.views.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow

/**
 * The OTP field: an edit text, and a "paste" popup shown over it that pastes a copied code into
 * the field.
 */
class CustomOtpEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val editText: EditText = EditText(context)

    /** The paste popup, while it is shown. */
    var pastePopup: PopupWindow? = null

    init {
        addView(editText)
    }
}
