/*
 * Binds the card's data through setData, which also installs a new click listener built from this
 * view and 0; the card's visibility is never changed here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image-text snippet v2 type 2; a tap hands its data to [interactionListener]. */
class ZV2ImageTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    }

    var interactionListener: Interaction? = null

    var data: V2ImageTextSnippetDataType2? = null
        private set

    fun setData(data: V2ImageTextSnippetDataType2?) {
        this.data = data
        // setOnClickListener replaces the previous listener, so binding again leaves just one.
        setOnClickListener(SnippetClickDispatcher(this, 0))
    }
}
