package com.zomato.android.zcommons.aerobar

import android.view.View

/**
 * Runs the aero bar's expansion: [expandingView] grows to its full height, and [siblingView] is shown
 * together with it once it opens.
 */
class AeroBarController(val expandingView: View, val siblingView: View)
