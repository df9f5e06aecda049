package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.TagData

/** A past-order snippet (type 1); a tap on the order's status goes to [listener]. */
class OrderHistorySnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onOrderHistoryType1SnippetStatusClicked(status: TagData?)
    }

    var listener: Interaction? = null

    var snippetData: OrderHistorySnippetDataType1? = null

    fun setData(data: OrderHistorySnippetDataType1?) {
        snippetData = data
        visibility = if (data == null) GONE else VISIBLE
    }

    /** The status of the bound order. */
    val status: TagData?
        get() = snippetData?.status
}
