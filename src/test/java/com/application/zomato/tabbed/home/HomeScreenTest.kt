package com.application.zomato.tabbed.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.server.BackendStandIn
import com.calvizo.calvizoCommonsKit.utils.ScreenInfo2
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBar
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen as the launcher opens it: HomeViewModel fetches the home response for the
 * current location through HomeApi from the backend stand-in, and the bottom bar shows its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Before
    fun pointAtBackend() {
        val url = BackendStandIn.start()
        System.setProperty(NetworkConfigHolder.BASE_URL_SETTING, url)
        NetworkConfigHolder.getNetworkConfig("Zomato").baseUrl = url
        RetrofitHelper.invalidate("Zomato")
    }

    private fun launchAt(latitude: Double, longitude: Double): HomeActivity {
        LocationKitUtils.updateLocation(ZomatoLocation().apply { lat = latitude; lon = longitude })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.getViewModel().homeDataResource.value?.status?.name == "LOADING" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    @Test
    fun showsTheServedCitysTabs() {
        val activity = launchAt(28.62, 77.22)
        val bar = activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar)
        val titles = (0 until bar.childCount).map { (bar.getChildAt(it) as BottomNavigationBar.TabView).titleTextView.text.toString() }
        assertEquals(listOf("Delivery", "Dining", "Money", "Live"), titles)
        assertTrue(bar.getChildAt(0).isSelected)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.state_container).visibility)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun startupCachesTheScreenWidthBucket() {
        ScreenInfo2.widthBucket = null
        launchAt(28.62, 77.22)
        val deadline = System.currentTimeMillis() + 5_000
        while (ScreenInfo2.widthBucket == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // 720 px wide rounds up to the 750 px bucket.
        assertEquals(720, ScreenInfo2.widthPixels)
        assertEquals("750px", ScreenInfo2.widthBucket)
    }

    @Test
    fun outsideEveryCityShowsTheServersTitleWithoutTabs() {
        val activity = launchAt(0.0, 0.0)
        assertEquals(0, activity.findViewById<BottomNavigationBar>(R.id.bottom_navigation_bar).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.error_container).visibility)
        assertEquals("We are not in your area yet", activity.findViewById<TextView>(R.id.error_title).text.toString())
    }
}
