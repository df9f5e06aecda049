/*
 * Attaches the web fragment to a bare activity with a "url" argument, drains the main looper, and
 * checks that its root view is a WebView whose settings let page scripts run.
 */
package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The web page screen that lets its page ask for the microphone. */
@RunWith(RobolectricTestRunner::class)
class ZPLWebFragmentTest {

    @Test
    fun theShownPageRunsItsScripts() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The address is put in the arguments before the fragment is added, so its view is built
        // with it.
        val fragment = ZPLWebFragment().apply { arguments = Bundle().apply { putString("url", "https://www.example.com/voice") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails the test if the fragment's root view is anything other than a WebView.
        val page = fragment.view as WebView
        assertTrue("a page's script (its microphone request) never runs", page.settings.javaScriptEnabled)
    }
}
