package com.daldelia.quickdelivery.quickDeliveryCrystalPage

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.b
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.QuickDeliveryHostBridge
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.QuickDeliveryLoadingErrorAdapter
import com.daldelia.quickdelivery.RecordingSdkCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.zomato.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Quick delivery's tracking page loads the order from the server and shows its header and timeline. */
@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    @Test
    fun pageShowsTheOrdersHeaderAndTimeline() {
        val host = RecordingSdkCallback()
        QuickDeliveryLib.appContext = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.quickDeliverySDKCallback = host
        QuickDeliveryLib.isInitialized = true
        QuickDeliveryLib.isEnabled = true
        b.f = QuickDeliveryLoadingErrorAdapter()
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
        StubServer.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = CrystalFragmentV2.newInstance("1001")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val view = page.requireView()
        val title = view.findViewById<TextView>(R.id.header_title)
        val deadline = System.currentTimeMillis() + 5000
        while (title.text.toString() != "Order placed" && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Order placed", title.text.toString())
        assertEquals("Karim's", view.findViewById<TextView>(R.id.header_subtitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.timeline_container).visibility)
        assertEquals(1, page.adapter?.itemCount)
    }
}
