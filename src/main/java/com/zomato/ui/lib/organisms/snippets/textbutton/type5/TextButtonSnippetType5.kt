package com.zomato.ui.lib.organisms.snippets.textbutton.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The text-button snippet type 5; a tap on its button goes to [interaction] with the button's action. */
class TextButtonSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface TextButtonSnippetType5Listener {
        fun onTextButtonSnippetType5Clicked(data: ActionItemData?)
    }

    var interaction: TextButtonSnippetType5Listener? = null
}
