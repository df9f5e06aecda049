package com.daldelia.quickdelivery.common

/** What a quick-delivery screen does when its toolbar's back or navigation icon is tapped. */
interface ToolbarCallback {
    fun onToolbarBackClicked()

    fun onNavigationClicked()
}
