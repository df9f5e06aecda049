package com.zomato.ui.lib.utils.rv.viewrenderer

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataRenderer
import com.zomato.ui.lib.data.listing.TextTagItemData

/**
 * Renders [TextTagItemData] rows (the title and its tag on a white card with the row's corners); taps on the row, its
 * bottom container and its tooltips go to its [Interaction].
 */
class TextTagItemViewRenderer(private val interaction: Interaction? = null) :
    DataRenderer<TextTagItemData, TextTagItemViewRenderer.TextTagItemViewHolder>(TextTagItemData::class.java) {

    interface Interaction {
        fun onTextTagClicked(data: TextTagItemData)

        fun onBottomContainerClicked(clickAction: ActionItemData)

        /** [tag] names the tooltip, [view] is the tapped view it anchors to. */
        fun onTooltipActionClicked(tag: String?, view: View?, data: TooltipActionData?)

        fun onTooltipContainerClicked(tag: String?, view: View?, container: ZTooltipDataContainer?)
    }

    /** A row: its title and tag ([tagView]); a tap on the bottom container shows the tooltip its action names, or runs the action. */
    class TextTagItemViewHolder(itemView: View, val tagView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {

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

    override fun createViewHolder(parent: ViewGroup): TextTagItemViewHolder {
        val padding = AtomicViewUtils.dpToPx(16)
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ZTextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(ZTag(context))
        }
        return TextTagItemViewHolder(row, row.getChildAt(1), interaction)
    }

    override fun bindView(item: TextTagItemData, holder: TextTagItemViewHolder?) {
        val row = (holder ?: return).itemView as ViewGroup
        AtomicViewUtils.setTextData(row.getChildAt(0) as ZTextView, item.title)
        (holder.tagView as ZTag).setTagData(item.tag)
        val top = item.topRadius ?: 0f
        val bottom = item.bottomRadius ?: 0f
        row.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
        }
        val side = AtomicViewUtils.dpToPx(16)
        (row.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.setMargins(side, item.spacingConfiguration?.top ?: 0, side, item.spacingConfiguration?.bottom ?: 0)
        row.contentDescription = item.contentDescription
        row.setOnClickListener { interaction?.onTextTagClicked(item) }
    }
}
