package com.zomato.chatsdk.utils

import android.content.Context
import android.util.DisplayMetrics
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.ui.atomiclib.data.ColorData

/**
 * The chat screens' display values: the window's size and metrics, and the theme colour the host
 * sets when the SDK starts.
 */
object ChatSdkDisplayUtils {

    private var themeColor: ColorData? = null

    @JvmStatic
    fun setThemeColor(colorData: ColorData?) {
        themeColor = colorData
    }

    /** The theme colour; the SDK can't draw without one. */
    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getThemeColor(): ColorData = themeColor ?: throw ChatSdkInitializationException("chat theme colour not set")

    /** The window's width and height in pixels. */
    @JvmStatic
    @Throws(ChatSdkInitializationException::class)
    fun getDimension(context: Context?): Pair<Int, Int> {
        val metrics = (context ?: throw ChatSdkInitializationException("no context")).resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getMetric(context: Context): DisplayMetrics = context.resources.displayMetrics
}
