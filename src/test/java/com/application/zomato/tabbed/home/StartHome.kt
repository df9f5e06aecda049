package com.application.zomato.tabbed.home

import com.zomato.stubserver.awaitUntil
import org.robolectric.Robolectric

/**
 * Starts the home screen and waits for the answer to its tab request. An answer that came after the
 * test would reach the next one while Robolectric sets it up, with no ActivityThread yet, and the
 * tab page's permission check there would fail that test.
 */
fun startHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
    awaitUntil { home.getViewModel().tabsResource.value?.status?.name != "LOADING" }
}
