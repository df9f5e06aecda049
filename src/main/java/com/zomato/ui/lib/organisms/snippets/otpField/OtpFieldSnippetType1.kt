package com.zomato.ui.lib.organisms.snippets.otpField

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The one-time-password field snippet: the field the code is typed in; a tap on its resend button goes to [interaction]. */
class OtpFieldSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val inputField: EditText? = EditText(context).also {
        it.inputType = InputType.TYPE_CLASS_NUMBER
        addView(it)
    }

    interface Interaction {
        fun onResendOtpButtonClicked(clickAction: ActionItemData?, resendParams: String?)
    }

    var interaction: Interaction? = null

    var snippetData: OtpFieldSnippetDataType1? = null
        private set

    fun setData(data: OtpFieldSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** The parameters a resend of the code sends. */
    val resendParams: String?
        get() = snippetData?.otpSnippetData?.resendParams
}
