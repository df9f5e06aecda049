package com.application.zomato.red

import android.content.Context
import android.content.Intent
import com.application.zomato.red.webview.WebViewIntentModel
import com.zomato.android.zcommons.webview.ui.WebViewActivity

/** The gold pages that the server serves as web pages: the web view screen with an opaque toolbar. */
class RedWebView : WebViewActivity() {

    companion object {
        @JvmStatic
        fun newIntent(context: Context?, model: WebViewIntentModel): Intent =
            WebViewActivity.buildIntent(context!!, model.url.orEmpty(), null)
                .setClass(context, RedWebView::class.java)
    }
}
