package com.application.zomato.tabbed.fragment

/** The page of the home screen's dining tab. */
class DiningTabsFragment : TabsFragment() {
    companion object
}
