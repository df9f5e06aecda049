package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v2 image-text snippet type 59; taps on its two right icons go to [interaction] ([listener] is the same). */
class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

        fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    }

    var interaction: Interaction? = null

    var snippetData: V2ImageTextSnippetDataType59? = null

    fun setData(data: V2ImageTextSnippetDataType59?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    val listener: Interaction?
        get() = interaction

    /** The bound data (the same as [snippetData]). */
    val currentData: V2ImageTextSnippetDataType59?
        get() = snippetData
}
