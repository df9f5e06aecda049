/*
 * Hosts one WebView, built in code with JavaScript and DOM storage on. On first creation it loads
 * the url from its arguments; after recreation it restores the saved page state instead.
 * handleBackPress steps back through the page history.
 */
package com.zomato.android.zcommons.webview.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseClasses.BackPressHandler

/**
 * Shows one web page; links open inside it and back walks its history first. The host hears the
 * page's vertical scroll through BackPressListener.
 */
class WebViewFragment : Fragment(), BackPressHandler {

    interface BackPressListener {
        fun onScrollChanged(dy: Int)

        fun isBackHandled(): Boolean
    }

    var webView: WebView? = null
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(inflater.context)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = WebViewClient()
        // Passes the page's total vertical offset, scrollY, as dy. An activity that does not
        // implement BackPressListener hears nothing.
        view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            (activity as? BackPressListener)?.onScrollChanged(scrollY)
        }
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a saved bundle, the page and its history come back from it, and the url is not
        // loaded again.
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
        } else {
            arguments?.getString(KEY_URL)?.takeIf { it.isNotEmpty() }?.let { webView?.loadUrl(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    /**
     * Clears the reference before super, so a later handleBackPress finds null and returns false.
     */
    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    /**
     * Returns true only when the page went back a step. False leaves the back press to the host.
     */
    override fun handleBackPress(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    companion object {
        private const val KEY_URL = "url"

        @JvmStatic
        fun newInstance(url: String): WebViewFragment = WebViewFragment().apply {
            arguments = Bundle().apply { putString(KEY_URL, url) }
        }
    }
}
