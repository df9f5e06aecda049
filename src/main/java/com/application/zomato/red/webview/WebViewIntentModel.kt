package com.application.zomato.red.webview

import java.io.Serializable

/** What a gold web page opens: its [url]. */
data class WebViewIntentModel(val url: String?) : Serializable
