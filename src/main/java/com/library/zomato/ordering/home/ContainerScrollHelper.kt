package com.library.zomato.ordering.home

/** Helpers for the home tab pages and their lists. */
object ContainerScrollHelper {

    /**
     * A tab page is seen when its fragment is visible and, with the bottom bar's tabs on, its tab
     * is the selected one; without tabs (or without a host to ask) the visible page is the only one.
     */
    fun isTabVisible(isVisible: Boolean, isTabsEnabled: Boolean?, isSelectedTab: Boolean): Boolean =
        isVisible && (isTabsEnabled != true || isSelectedTab)
}
