package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.ImageTextClickListener

/** The text button snippet (type 5): one button, whose tap is tracked and hands its action to [interaction]. */
class TextButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?)
    }

    val button = ZButton(context).also { addView(it) }

    fun setData(data: ButtonData?) {
        button.text = data?.text
        data?.let { button.setOnClickListener(ImageTextClickListener(11, it, this)) }
    }
}
