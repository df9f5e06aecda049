package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** A tab snippet's interaction that hands the picked tab on to its host's [callbacks]. */
class TabSnippetListener(private val callbacks: TabSnippetCallbacks) : TabSnippetInteraction {

    override fun onTabSnippetItemClicked(response: BaseTabSnippet, selectedTabItem: BaseTabSnippetItem?, tabPosition: Int?) {
        callbacks.onTabSelected(response, selectedTabItem, tabPosition)
    }
}
