package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewTreeObserver

/** Keeps a tooltip's view just below its anchor whenever the anchor is laid out again. */
class TooltipGlobalLayoutListener(
    private val tooltipData: TooltipData2,
    private val tooltipView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val location = IntArray(2)
        tooltipData.anchorView.getLocationInWindow(location)
        tooltipView.x = location[0].toFloat()
        tooltipView.y = (location[1] + tooltipData.anchorView.height).toFloat()
    }
}
