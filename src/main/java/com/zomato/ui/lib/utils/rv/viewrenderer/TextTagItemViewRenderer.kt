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

    /** A row: its tag ([tagView]); a tap on the bottom container shows the tooltip its action names, or runs the action. */
    class TextTagItemViewHolder(itemView: View, val tagView: View, val interaction: Interaction?) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        fun bindBottomContainer(clickAction: ActionItemData) {
            itemView.setOnClickListener(com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.SwitchClickListener(21, clickAction, this))
        }

        /** A "tooltip" action: its tooltip data anchored to [anchor]. */
        fun showTooltip(anchor: View, action: ActionItemData) {
            interaction?.onTooltipActionClicked(action.actionType, anchor, action.actionData as? TooltipActionData)
        }

        /** A "show_generic_tooltip" action: its tooltip container anchored to [anchor]. */
        fun showGenericTooltip(anchor: View, action: ActionItemData) {
            interaction?.onTooltipContainerClicked(action.actionType, anchor, action.actionData as? ZTooltipDataContainer)
        }
    }
}
