package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Window set-up shared by full-screen pages. */
object ActivityUiUtils {

    /**
     * For a page drawn behind a transparent status bar: the bar's icons are drawn dark, so they
     * stay readable on the page's light top.
     */
    @JvmStatic
    fun setupStatusBar(activity: Activity) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
    }
}
