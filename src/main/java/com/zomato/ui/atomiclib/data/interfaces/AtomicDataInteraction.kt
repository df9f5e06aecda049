package com.zomato.ui.atomiclib.data.interfaces

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer

/** What the UI kit's snippets ask of the screen that shows them: run a tapped action, show a tooltip. */
interface AtomicDataInteraction {

    fun onActionItemClicked(actionItem: ActionItemData?)

    fun handleActionItemClick(actionItem: ActionItemData)

    /** Shows [tooltipData] pointing at [view]. */
    fun showTooltipForView(view: View?, tooltipData: ZTooltipDataContainer?)
}
