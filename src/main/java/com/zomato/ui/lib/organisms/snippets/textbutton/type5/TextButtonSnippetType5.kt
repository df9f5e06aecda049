package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener

/** The text-button snippet type 5; a tap on its button goes to [interaction] with the button's action. */
class TextButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TextButtonSnippetType5Listener {
        fun onTextButtonSnippetType5Clicked(data: ActionItemData?)
    }

    var interaction: TextButtonSnippetType5Listener? = null

    val button = ZButton(context).also { addView(it) }

    /** Shows [data]'s button; its tap is tracked and hands the button's action to [interaction]. */
    fun setData(data: ButtonData?) {
        button.text = data?.text
        data?.let { button.setOnClickListener(ImageTextClickListener(11, it, this)) }
            ?: button.setOnClickListener(null)
    }
}
