package com.application.zomato.red.webview

import androidx.fragment.app.Fragment
import com.library.zomato.jumbo2.Jumbo

/** The gold membership's web page; [actionListener] hears when the page is done and closes. */
open class GoldWebViewFragment : Fragment() {

    /** The page's host, told when the page closes. */
    interface ActionListener {
        fun onClose()
    }

    var actionListener: ActionListener? = null

    /** Logs the page's event [eventName]. */
    fun trackEvent(eventName: String) {
        Jumbo.logEvent(eventName, null, null, null, "gold_web_view")
    }
}
