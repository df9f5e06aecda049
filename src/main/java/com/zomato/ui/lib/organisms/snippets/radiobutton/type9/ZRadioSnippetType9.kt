package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton

/** The radio snippet type 9: a radio button with a title; a tap selects it and tells [listener]. */
class ZRadioSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRadioSnippetType9Selected(data: ZRadioSnippetDataType9?)
    }

    var listener: Interaction? = null

    var snippetData: ZRadioSnippetDataType9? = null
        private set

    /** The radio button that shows whether this option is selected. */
    val radioButton: RadioButton = RadioButton(context).also { addView(it) }

    fun setData(data: ZRadioSnippetDataType9?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
        radioButton.text = data?.title?.text
        radioButton.isChecked = data?.isSelected == true
    }

    /** A tap on the snippet: a disabled or already selected option stays as it is; otherwise it is selected and the listener told. */
    fun onItemClicked() {
        val data = snippetData ?: return
        if (data.isDisabled == true || data.isSelected == true) return
        data.isSelected = true
        radioButton.isChecked = true
        listener?.onRadioSnippetType9Selected(data)
    }
}
