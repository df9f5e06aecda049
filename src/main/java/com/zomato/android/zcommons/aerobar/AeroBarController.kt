package com.zomato.android.zcommons.aerobar

import android.view.View

/**
 * Runs the aero bar's expansion: [expandingView] grows to its full height, and [siblingView] is shown
 * together with it once it opens. [interactionCallback] is the host screen that hears the bar's taps;
 * [currentAeroBarData] the bar it shows now.
 */
class AeroBarController(val expandingView: View, val siblingView: View) {
    var interactionCallback: AeroBarActionListener? = null
    var currentAeroBarData: AeroBarData? = null

    /** A body tap the host did not take: the bar's own listener handles it, and the tap is tracked. */
    fun handleBodyClick(listener: AeroBarClickListener?, data: AeroBarData) {
        listener?.onBodyClicked(data)
        AeroBarTrackingHelper.trackBodyTap(data)
    }
}
