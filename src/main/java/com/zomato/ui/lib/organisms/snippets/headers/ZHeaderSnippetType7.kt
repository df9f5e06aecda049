package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The page header snippet of the cart (title, subtitle and a bottom container with a button). */
class ZHeaderSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHeaderSnippetType7BottomContainerButtonClicked(data: ZHeaderSnippetDataType7?)
    }

    /** Hears a tap on the bottom container's button. */
    var listener: Interaction? = null

    var snippetData: ZHeaderSnippetDataType7? = null
        private set

    fun setData(data: ZHeaderSnippetDataType7?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
