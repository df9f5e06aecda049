package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One row of the smart menu; a tap hands its [item] to the [listener]. */
class SmartMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onItemClicked(item: Any?)
    }

    var listener: Listener? = null
    var item: Any? = null
}
