package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** A bottom bar that can highlight its tab at an index. */
interface HighlightableNavigationBar {
    fun highlightTab(index: Int, data: TabHighlightData)
}
