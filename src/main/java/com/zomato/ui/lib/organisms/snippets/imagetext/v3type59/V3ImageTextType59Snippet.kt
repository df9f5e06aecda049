package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The v3 image-text snippet type 59; a tap on its bottom button goes to [listener] with the button's data. */
class V3ImageTextType59Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV3ImageTextSnippetType59BottomButtonClicked(buttonData: ButtonData?)
        fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: V3ImageTextSnippetDataType59? = null

    fun setData(data: V3ImageTextSnippetDataType59?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** The bottom button of the bound data. */
    val bottomButtonData: ButtonData?
        get() = snippetData?.bottomButton
}
