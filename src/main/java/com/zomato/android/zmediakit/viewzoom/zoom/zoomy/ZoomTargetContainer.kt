package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

import android.view.ViewGroup

/** Where a zoomed view is drawn while it is zoomed: the root view of its screen. */
interface ZoomTargetContainer {
    fun getRootView(): ViewGroup
}
