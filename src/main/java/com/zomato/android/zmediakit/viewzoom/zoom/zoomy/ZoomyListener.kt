package com.zomato.android.zmediakit.viewzoom.zoom.zoomy

/** Hears a zoomable view's zoom being ready and finished. */
interface ZoomyListener {
    fun onReady()

    fun onFinish()
}
