package com.zomato.ui.lib.organisms.snippets.imagetext.v4type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A row of icon-text items; a tap on one hands its action to [interaction]. */
class V4IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onIconTextClicked(actionItemData: ActionItemData?)
    }

    var interaction: Interaction? = null
}
