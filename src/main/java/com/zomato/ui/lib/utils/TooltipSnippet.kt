package com.zomato.ui.lib.utils

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.BaseTooltipData
import com.zomato.ui.atomiclib.uitracking.TrackingData2

/** A tooltip snippet: its content [view] once shown, and the [listener] told what happens to it. */
class TooltipSnippet(var listener: TooltipListener? = null) {

    var view: View? = null

    /** The same as [listener]. */
    val interaction: TooltipListener?
        get() = listener

    /**
     * Hears a tooltip snippet. Screens answer only the callbacks they care about, so each has a
     * body that does nothing.
     */
    interface TooltipListener {
        /** An item of the tooltip's menu was tapped. */
        fun onMenuItemClicked(actionItemData: ActionItemData?, trackingData: TrackingData2?) {}

        /** The tooltip's own action was tapped. */
        fun onTooltipAction(actionItem: ActionItemData?) {}

        /** The tooltip's content failed to load and its retry was tapped. */
        fun onRetry() {}

        fun onClose() {}

        /** The tooltip is now on screen. */
        fun onTooltipShown(tooltip: Tooltip?) {}

        /** Whether tooltips may be shown at all. */
        fun isEnabled(): Boolean = true

        /** Whether a tap outside closes the tooltip. */
        fun isCancelable(): Boolean = true

        fun onShown() {}

        fun onDismissed() {}

        /** The tooltip was built; [holder] is what the screen keeps of it. */
        fun onTooltipCreated(holder: TooltipHolder?) {}

        fun onActionClickedWithTracking(actionItemData: ActionItemData, trackingData: TrackingData2) {}

        fun onActionClicked(actionItemData: ActionItemData) {}

        /** The tooltip ([tooltipData]) was tapped; [actionItemData] is its click action. */
        fun onTooltipClicked(actionItemData: ActionItemData?, tooltipData: BaseTooltipData?) {}
        fun onTooltipItemClicked(actionItemData: ActionItemData?, item: com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData?) {}
    }
}
