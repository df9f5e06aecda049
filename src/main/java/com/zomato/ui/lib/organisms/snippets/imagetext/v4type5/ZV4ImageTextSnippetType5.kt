package com.zomato.ui.lib.organisms.snippets.imagetext.v4type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The v4 image-text snippet type 5; a tap is tracked and goes to [listener]. */
class ZV4ImageTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV4ImageTextSnippetType5Clicked(data: V4ImageTextSnippetDataType5?)
    }

    var listener: Interaction? = null

    var snippetData: V4ImageTextSnippetDataType5? = null

    fun setData(data: V4ImageTextSnippetDataType5?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    companion object {
        /** A tap on [snippet]: tracked, then handed to its listener with the bound data. */
        @JvmStatic
        fun handleClick(snippet: ZV4ImageTextSnippetType5) {
            io.perfmark.AppHolder.atomicProvider?.trackClick(snippet.snippetData)
            snippet.listener?.onV4ImageTextSnippetType5Clicked(snippet.snippetData)
        }
    }
}
