package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet v2 type 20; a tap goes to [listener] with the view and its data. */
class ImageTextV2Type20View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ImageTextSnippetType20Clicked(view: ImageTextV2Type20View, data: ImageTextSnippetDataV2Type20?)
    }

    var listener: Interaction? = null

    var snippetData: ImageTextSnippetDataV2Type20? = null
        private set

    fun setData(data: ImageTextSnippetDataV2Type20?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
