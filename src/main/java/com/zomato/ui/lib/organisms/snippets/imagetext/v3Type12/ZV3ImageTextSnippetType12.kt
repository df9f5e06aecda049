/*
 * Keeps the bound data and sends taps on the whole view to a SnippetClickDispatcher. setData
 * stores the data before it installs the click listener, so the data is set before any tap can be
 * handled. The host assigns the listener on its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickDispatcher

/** The image-text snippet v3 type 12; a tap on its fourth subtitle expands it and tells [listener]. */
class ZV3ImageTextSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    }

    var listener: Interaction? = null

    var data: ZV3ImageTextSnippetDataType12? = null
        /**
         * Only setData can change the data, which keeps it in step with the click listener
         * installed there.
         */
        private set

    fun setData(data: ZV3ImageTextSnippetDataType12?) {
        this.data = data
        // Every call replaces the click listener with a new dispatcher, even when data is null.
        setOnClickListener(SnippetClickDispatcher(this, 22))
    }
}
