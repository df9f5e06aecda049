package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4

/** The tooltip snippet (type 4): a bottom button and radio items, whose taps hand their actions to [interaction]. */
class TooltipType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null,
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onTooltipButtonClicked(clickAction: ActionItemData?)
        fun handleClickAction(clickAction: ActionItemData?)
    }

    var currentData: TooltipDataType4? = null
}
