package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.listing.TextTagItemData

/** Renders [TextTagItemData] rows; taps on the row, its bottom container and its tooltips go to its [Interaction]. */
class TextTagItemViewRenderer {

    interface Interaction {
        fun onTextTagClicked(data: TextTagItemData)

        fun onBottomContainerClicked(clickAction: ActionItemData)

        /** [tag] names the tooltip, [view] is the tapped view it anchors to. */
        fun onTooltipActionClicked(tag: String?, view: View?, data: TooltipActionData?)

        fun onTooltipContainerClicked(tag: String?, view: View?, container: ZTooltipDataContainer?)
    }
}
