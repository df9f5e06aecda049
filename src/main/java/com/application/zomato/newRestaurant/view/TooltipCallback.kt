package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.utils.TooltipSnippet

/**
 * Hears a tooltip the page shows over a view ([ResMenuCartActivity.showTooltipForView]): its
 * action, or an item of its menu, is handled by the page.
 */
class TooltipCallback(val tooltipData: ZTooltipDataContainer, private val activity: ResMenuCartActivity) : TooltipSnippet.TooltipListener {
    override fun onTooltipAction(actionItem: ActionItemData?) {
        activity.handleClickAction(actionItem)
    }

    override fun onMenuItemClicked(actionItemData: ActionItemData?, trackingData: com.zomato.ui.atomiclib.uitracking.TrackingData2?) {
        activity.handleClickAction(actionItemData)
    }
}
