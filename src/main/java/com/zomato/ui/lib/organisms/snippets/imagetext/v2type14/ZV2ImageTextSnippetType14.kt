package com.zomato.ui.lib.organisms.snippets.imagetext.v2type14

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The image-text snippet v2 type 14; a tap hands its tag's action (else its button's) to [listener]. */
class ZV2ImageTextSnippetType14 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?)
        fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interactionListener: Interaction?
        get() = listener

    /** The same as [snippetData]. */
    val data: V2ImageTextSnippetDataType14?
        get() = snippetData

    var snippetData: V2ImageTextSnippetDataType14? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType14?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
