package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData

/** What a screen that shows a tab snippet does when its tabs are tapped. */
interface TabSnippetInteraction {
    fun onTabSnippetItemClicked(response: BaseTabSnippet, selectedTabItem: BaseTabSnippetItem?, tabPosition: Int?)

    /** A tab lost its selection; nothing to do unless the screen says so. */
    fun onTabSnippetItemUnSelected(response: BaseTabSnippet, selectedTabItem: BaseTabSnippetItem?) {}

    fun onTabLayoutScrolled(tabPosition: Int) {}

    /** Delay before the rail scrolls to the tab at [position]. */
    fun getTabScrollDelay(position: Int): Long = 0L

    /** A tab asks for a tooltip; screens that show tooltips override this. */
    fun showTooltip(tooltip: TooltipActionData, count: Int, adapterView: View?) {}
}
