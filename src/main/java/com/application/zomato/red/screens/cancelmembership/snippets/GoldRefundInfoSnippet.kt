package com.application.zomato.red.screens.cancelmembership.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The refund info snippet of the cancellation screens: a tap on its bottom button goes to [listener]. */
class GoldRefundInfoSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told the click action of the snippet's bottom button. */
    fun interface Listener {
        fun onClickAction(clickAction: ActionItemData)
    }

    var listener: Listener? = null
}
