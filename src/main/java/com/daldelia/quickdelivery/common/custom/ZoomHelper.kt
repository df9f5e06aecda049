package com.daldelia.quickdelivery.common.custom

import android.view.View

/**
 * Pinch-zooms a view: while zooming, the view ([zoomView]) is shown enlarged in an overlay and its place in
 * the layout is kept by [placeholderView]; [resetZoom] puts it back.
 */
class ZoomHelper {

    var zoomView: View? = null
    var placeholderView: View? = null

    /** Ends the zoom: the view is back at its normal size and the placeholder is gone. */
    fun resetZoom() {
        zoomView?.apply {
            scaleX = 1f
            scaleY = 1f
        }
        placeholderView?.visibility = View.GONE
        zoomView = null
        placeholderView = null
    }
}
