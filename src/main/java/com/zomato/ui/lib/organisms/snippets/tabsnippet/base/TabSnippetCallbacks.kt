package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

/** The host of a tab snippet: told which tab the user picked. */
interface TabSnippetCallbacks {
    fun onTabSelected(response: BaseTabSnippet, selectedTabItem: BaseTabSnippetItem?, tabPosition: Int?)
}
