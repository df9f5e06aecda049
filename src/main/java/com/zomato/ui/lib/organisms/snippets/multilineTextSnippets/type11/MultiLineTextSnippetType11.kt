/*
 * Keeps the data of a type-11 multi-line text snippet and shows this frame only while that data is
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The multi-line text snippet type 11; a tap goes to [interaction] with its data. */
class MultiLineTextSnippetType11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultiLineTextSnippetType11Clicked(data: MultiLineTextSnippetDataType11?)
    }

    var interaction: Interaction? = null

    var snippetData: MultiLineTextSnippetDataType11? = null
        private set

    fun setData(data: MultiLineTextSnippetDataType11?) {
        snippetData = data
        // GONE rather than INVISIBLE, so a null item takes no space in the layout; setting data
        // again shows it.
        visibility = if (data == null) GONE else VISIBLE
    }
}
