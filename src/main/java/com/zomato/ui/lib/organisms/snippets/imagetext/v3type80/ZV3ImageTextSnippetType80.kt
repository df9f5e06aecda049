package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The v3 image-text snippet type 80; a tap on its button goes to [listener] with the button's data. */
class ZV3ImageTextSnippetType80 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)
        fun onV3ImageTextSnippetType80RightButtonClicked(data: V3ImageTextSnippetDataType80?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType80? = null

    fun setData(data: V3ImageTextSnippetDataType80?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
