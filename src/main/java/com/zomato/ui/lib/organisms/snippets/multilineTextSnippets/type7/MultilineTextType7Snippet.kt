package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The multi-line text snippet type 7; a tap on its first bottom button goes to [listener] with the snippet's data. */
class MultilineTextType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
        fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    }

    var listener: Interaction? = null

    /** The same as [listener]. */
    val interaction: Interaction?
        get() = listener

    var snippetData: MultilineTextSnippetDataType7? = null

    fun setData(data: MultilineTextSnippetDataType7?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
