package com.zomato.android.zcommons.utils

import android.content.Context
import android.os.Bundle
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/** Older screen-opening helpers kept for their callers. */
object LegacyUtils {

    /** Opens [url] in the app's web view screen under [title]; [extras] go along with the intent. */
    @JvmStatic
    fun openWebView(context: Context, url: String?, title: String?, extras: Bundle?) {
        if (url.isNullOrEmpty()) return
        val intent = WebViewActivity.createIntent(context, url, title)
        extras?.let { intent.putExtras(it) }
        context.startActivity(intent)
    }
}
