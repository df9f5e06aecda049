/*
 * Tooltip listener for one search section. Toggle menu items are tracked and sent to the
 * fragment's view model; other menu items go to the popup handler with the section tag, adapter
 * and container. Retry reloads the page. Tooltip display ties the fragment and its adapter helper
 * together: the fragment keeps a single current tooltip, and the section is marked in the adapter
 * once one has been shown.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.utils.Tooltip
import com.zomato.ui.lib.utils.TooltipSnippet

class SearchFragmentActionListener(
    private val fragment: SearchV14Fragment,
    private val sectionTag: String,
    private val popupHandler: ViewModelImplCallback
) : TooltipSnippet.TooltipListener {
    override fun onMenuItemClicked(
        actionItemData: ActionItemData?,
        trackingData: TrackingData2?
    ) {
        // A toggle item needs a non-null id to reach the view model; without one, the tap is still
        // tracked but nothing else happens.
        if (actionItemData?.actionData is ToggleButtonData) {
            OrderingUikitTracker.track(trackingData, "tap", null, null, null)
            (actionItemData?.actionData as? ToggleButtonData)
                ?.apply {
                    (id)?.let {
                        fragment.viewModelImpl?.onToggleInteracted(this, it, null)
                    }
                }

        } else {
            popupHandler.onPopupMenuItemClicked(
                actionItemData,
                trackingData,
                sectionTag,
                fragment.adapter,
                fragment.container
            )
        }
    }

    override fun onTooltipAction(actionItem: ActionItemData?) {

    }

    override fun onRetry() {
        fragment.refreshPage()
    }

    override fun onClose() {
    }

    override fun onTooltipShown(tooltip: Tooltip?) {
        // Any tooltip that is already showing is dismissed before the new one replaces it on the
        // fragment, so the fragment holds only the latest.
        if (fragment.tooltip?.isShowing() == true) {
            fragment.tooltip?.dismiss()
        }
        fragment.adapterHelper.markTooltipShown(fragment.adapter, sectionTag)
        fragment.tooltip = tooltip
    }

    override fun isEnabled(): Boolean {
        return true
    }
}
