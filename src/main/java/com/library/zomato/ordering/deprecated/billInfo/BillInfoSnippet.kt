package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A bill row (item, taxes, total ...); a tap on it or on its right button is reported to [listener]. */
class BillInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onRightButtonClicked(billItemType: String?)
    }

    var listener: Listener? = null
}
