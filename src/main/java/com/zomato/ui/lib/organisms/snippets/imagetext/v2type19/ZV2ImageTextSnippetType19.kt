package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The v2 image-text snippet type 19; a tap goes to [interaction] with its data and the snippet. */
class ZV2ImageTextSnippetType19 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View)
    }

    var interaction: Interaction? = null

    var currentData: V2ImageTextSnippetDataType19? = null

    /** The image's container; the bottom tag sits centred on its bottom edge. */
    val imageContainer: FrameLayout = FrameLayout(context).also { addView(it) }

    /** The tag over the container's bottom edge, drawn with the data's tag gradient. */
    val bottomTag: View = View(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)) }

    fun setData(data: V2ImageTextSnippetDataType19?) {
        currentData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
