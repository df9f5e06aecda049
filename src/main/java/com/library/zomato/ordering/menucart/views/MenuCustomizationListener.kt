/*
 * Tooltip listener for the customization fragment: its tooltips may be cancelled, and each created
 * holder is stored on the fragment, while the shown, dismissed and action callbacks do nothing.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.utils.TooltipHolder
import com.zomato.ui.lib.utils.TooltipSnippet

class MenuCustomizationListener(val fragment: MenuCustomizationFragment)
    : TooltipSnippet.TooltipListener {

    override fun isCancelable(): Boolean {
        return true
    }

    override fun onShown() {

    }

    override fun onDismissed() {

    }

    override fun onTooltipCreated(t: TooltipHolder?) {
        // A null holder overwrites any earlier one.
        fragment.tooltipHolder = t
    }

    override fun onActionClickedWithTracking(ActionItemData: ActionItemData, trackingData: TrackingData2) {

    }

    override fun onActionClicked(ActionItemData: ActionItemData) {

    }
}
