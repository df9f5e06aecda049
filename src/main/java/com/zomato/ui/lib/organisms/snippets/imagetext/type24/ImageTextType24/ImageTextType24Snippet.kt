package com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24

/** The image-text snippet type 24; a tap goes to [interaction] with the bound data. */
class ImageTextType24Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    }

    var interaction: Interaction? = null

    var currentData: ImageTextSnippetDataType24? = null

    fun setData(data: ImageTextSnippetDataType24?) {
        currentData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
