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
        fun onCopyTapped(data: ShareType1Data?)
    }

    var interaction: Interaction? = null

    var snippetData: ShareType1Data? = null
        private set

    fun setData(data: ShareType1Data?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
