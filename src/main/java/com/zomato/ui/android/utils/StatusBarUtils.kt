package com.zomato.ui.android.utils

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Status bar content colour. A "light status bar" in Android's sense has a light background, so
 * setLightStatusBar gives dark icons and clearLightStatusBar light ones.
 */
object StatusBarUtils {

    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun clearLightStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
