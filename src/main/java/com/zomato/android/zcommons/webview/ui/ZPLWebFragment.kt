package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * A web page screen whose page may ask for device access (the microphone): the page's request waits in
 * [permissionRequest] until the app grants or denies it.
 */
class ZPLWebFragment : Fragment() {

    /** The page's pending request for device access, or null when none is pending. */
    var permissionRequest: PermissionRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    permissionRequest = request
                }
            }
            arguments?.getString(KEY_URL)?.takeIf { it.isNotEmpty() }?.let { loadUrl(it) }
        }

    override fun onDestroyView() {
        permissionRequest = null
        (view as? WebView)?.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"
    }
}
