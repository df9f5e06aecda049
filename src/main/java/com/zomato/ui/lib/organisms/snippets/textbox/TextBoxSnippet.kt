package com.zomato.ui.lib.organisms.snippets.textbox

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** A text box: one input field ([inputField]) showing the data's text; its actions go to [interaction]. */
class TextBoxSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    val inputField = ZTextInputField(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }

    /** Puts [data]'s text in the field (empty without one), the cursor at its end. */
    fun setData(data: TextBoxData?) {
        val text = data?.text?.text.orEmpty()
        inputField.inputEditText.setText(text)
        inputField.inputEditText.setSelection(text.length)
    }
}
