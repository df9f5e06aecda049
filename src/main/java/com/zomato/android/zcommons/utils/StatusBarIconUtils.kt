package com.zomato.android.zcommons.utils

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status bar icon colour: dark icons over a light bar, light icons over a dark one.
 */
object StatusBarIconUtils {

    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setDarkIcons(activity, true)

    @JvmStatic
    fun setDarkStatusBar(activity: Activity) = setDarkIcons(activity, false)

    @JvmStatic
    fun applyForLightToolbar(activity: Activity) = setLightStatusBar(activity)

    @JvmStatic
    fun applyForDarkToolbar(activity: Activity) = setDarkStatusBar(activity)

    /** Picks the icon colour that reads on the window's current status bar colour. */
    @JvmStatic
    fun updateStatusBar(activity: Activity) {
        val color = activity.window.statusBarColor
        val luminance = (0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color) +
            0.114 * android.graphics.Color.blue(color)) / 255
        setDarkIcons(activity, luminance > 0.5 || android.graphics.Color.alpha(color) == 0)
    }

    private fun setDarkIcons(activity: Activity, darkIcons: Boolean) {
        val window = activity.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}
