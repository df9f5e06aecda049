/*
 * Keeps the last HeaderType4Data passed to setData, which outside code can read but not assign,
 * and hides the view while that data is null.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header type 4; a tap goes to [listener] with its data. */
class HeaderType4View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHeaderType4Clicked(data: HeaderType4Data?)
    }

    var listener: Interaction? = null

    var headerData: HeaderType4Data? = null
        private set

    fun setData(data: HeaderType4Data?) {
        headerData = data
        // Null data sets GONE, so the header takes no space in its parent; any non-null data makes
        // it visible again.
        visibility = if (data == null) GONE else VISIBLE
    }
}
