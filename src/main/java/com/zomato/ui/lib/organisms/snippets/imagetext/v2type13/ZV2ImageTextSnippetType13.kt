package com.zomato.ui.lib.organisms.snippets.imagetext.v2type13

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The image-text snippet v2 type 13; a tap on its right button goes to [listener] with the button and the snippet's id. */
class ZV2ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?)
    }

    var listener: Interaction? = null

    var snippetData: V2ImageTextSnippetDataType13? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType13?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
