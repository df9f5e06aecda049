package com.application.zomato.tabbed.fragment

/** The page of the home screen's dining tab: its app bar's offsets go to a DiningTabsAppBarListener. */
class DiningTabsFragment : TabsFragment() {
    private val offsetChangedListener = DiningTabsAppBarListener()

    override fun addAppBarListener() {
        // Removing first keeps the listener registered once when this is called repeatedly.
        appBarLayout?.removeOnOffsetChangedListener(offsetChangedListener)
        appBarLayout?.addOnOffsetChangedListener(offsetChangedListener)
    }

    companion object
}
