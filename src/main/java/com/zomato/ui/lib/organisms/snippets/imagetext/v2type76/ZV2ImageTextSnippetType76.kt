/*
 * Holds a type 76 snippet view, a LinearLayout: setData stores the data and sets a
 * SnippetClickDispatcher made from this view and the number 17 as its click listener; listener
 * holds the callback taking the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The v2 image-text snippet type 76. */
class ZV2ImageTextSnippetType76 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetDataType76?)
    }

    var listener: Interaction? = null

    var data: V2ImageTextSnippetDataType76? = null
        private set

    /**
     * Each call replaces the earlier click listener.
     */
    fun setData(data: V2ImageTextSnippetDataType76?) {
        this.data = data
        setOnClickListener(com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher(this, 17))
    }

    companion object {
        const val CLASS_INIT_VALUE: Int = 0
    }
}
