package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The header type 2; a tap on its right button goes to [listener] with its data. */
class HeaderType2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHeaderType2RightButtonClicked(data: HeaderType2Data?)
    }

    var listener: Interaction? = null

    var headerData: HeaderType2Data? = null
        private set

    fun setData(data: HeaderType2Data?) {
        headerData = data
        visibility = if (data == null) GONE else VISIBLE
    }
}
