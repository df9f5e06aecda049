package com.zomato.android.zcommons.webview

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/** Opens a web page in a Chrome custom tab over the given screen. */
object ZChromeCustomTab {
    @JvmStatic
    fun open(activity: Activity, url: String?) {
        if (url.isNullOrEmpty()) return
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
