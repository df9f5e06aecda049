/*
 * Starts home through startHome against StubServer with a fixed location and picks the one visible
 * TabsFragment. It hands that page a SearchHeaderData parsed from JSON, whose curtain banner URL
 * is built from StubServer's base address. The test then polls for the curtain container to appear
 * and advances the main looper clock by the dismiss time.
 */
package com.application.zomato.tabbed.fragment

import android.os.Looper
import android.view.View
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.google.gson.Gson
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A tab page's curtain: a header that brings curtain_data has the page load the curtain's Lottie
 * banner (from the backend stand-in), show it over the page with its impression sent, and take it
 * away after its auto_dismiss_time.
 */
@RunWith(RobolectricTestRunner::class)
class TabCurtainTest {

    @Test
    fun aHeadersCurtainShowsOverThePageAndGoesAfterItsTime() {
        val base = StubServer.start()
        // The location is set before startHome, so the home screen starts with these coordinates.
        LocationKitUtils.updateLocation(ZomatoLocation().apply { lat = 28.62; lon = 77.22 })
        val activity = startHome()
        // Tabs are looked up only after homeDataResource's status leaves LOADING.
        awaitUntil { activity.getViewModel().homeDataResource.value?.status?.name != "LOADING" }
        // single requires exactly one TabsFragment with userVisibleHint set, and throws if there
        // are none or several.
        val page = activity.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single { it.userVisibleHint }
        val header = Gson().fromJson(
            """{"curtain_data": {"banner": {"media_data": {"url": "${base}assets/lottie/curtain.json", "height_ratio": 2.0}},
               "anchor_data": {"anchor_target_view_id": "location_title"}, "config": {"auto_dismiss_time": 3000}}}""",
            SearchHeaderData::class.java,
        )
        page.updateHeaderData(header) {}
        val curtain = page.requireView().findViewById<View>(R.id.curtain_container)
        awaitUntil { curtain.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, curtain.visibility)
        // isTracked on the parsed curtain data is how the sent impression shows up.
        assertTrue(header.curtainData!!.isTracked)
        // Advancing 3000 ms matches the header's auto_dismiss_time of 3000, after which the
        // container is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(View.GONE, curtain.visibility)
    }
}
