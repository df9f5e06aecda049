package com.zomato.ui.lib.organisms.snippets.share.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The share snippet type 1; a tap on its copy button goes to [interaction] with its data. */
class ShareType1Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCopyTapped(data: ZShareSnippetDataType1?)
    }

    var interaction: Interaction? = null

    var snippetData: ZShareSnippetDataType1? = null
        private set

    fun setData(data: ZShareSnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
