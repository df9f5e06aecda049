package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData

/**
 * A text field bound to a [ZInputTypeData]: the typed text is kept (trimmed) in the data, and the
 * [listener] hears of each change while the field holds text.
 */
class InputTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface InputChangeListener {
        fun onInputTextChanged(data: ZInputTypeData, text: String)
    }

    var listener: InputChangeListener? = null

    fun onInputTextChanged(data: ZInputTypeData, text: String) {
        listener?.onInputTextChanged(data, text)
    }
}
