package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The cancel-order timer on the order page; a tap while it runs hands its click action to [interaction]. */
class CancelOrderTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CancelOrderTimerSnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface CancelOrderTimerSnippetInteraction {
        fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData)
    }
}
