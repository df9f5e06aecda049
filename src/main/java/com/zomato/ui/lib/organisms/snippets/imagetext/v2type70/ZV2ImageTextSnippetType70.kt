/*
 * Holds a type 70 snippet view, a LinearLayout: setData stores the data and sets a
 * SnippetClickDispatcher made from this view and the number 15 as its click listener, while
 * listener holds the callback that takes the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type70

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 70. */
class ZV2ImageTextSnippetType70 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface V2ImageTextType70Listener {
        fun onV2ImageTextSnippetType70Clicked(data: V2ImageTextSnippetDataType70?)
    }

    var listener: V2ImageTextType70Listener? = null

    var data: V2ImageTextSnippetDataType70? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType70?) {
        this.data = data
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher(this, 15))
    }

    /**
     * Its const is inlined into callers at compile time.
     */
    companion object {
        /** The snippet's type number. */
        const val SNIPPET_TYPE: Int = 70
    }
}
