/*
 * Opens CrystalFragmentV2 for an order id inside the home activity, against StubServer, and reads
 * its views once the asynchronous load lands. For order "1001" it checks the header texts, a
 * one-row timeline, a one-row bottom sheet and the delivery background tag. For "9999" it checks
 * that the error overlay shows and that its retry binds a second state. open sets the SDK flags,
 * the loading-error adapter and the host bridge before the page is created and committed.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage

import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.CommonsKitConfig
import com.application.zomato.R
import com.application.zomato.tabbed.home.startHome
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.QuickDeliveryHostBridge
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.QuickDeliveryLoadingErrorAdapter
import com.daldelia.quickdelivery.RecordingSdkCallback
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalFragmentV2
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Quick delivery's tracking page loads the order from the server and shows its header and timeline. */
@RunWith(RobolectricTestRunner::class)
class CrystalFragmentV2Test {

    /**
     * A fresh recorder per test; its loadingErrorStates list is how the error overlay's binds are
     * observed.
     */
    private val host = RecordingSdkCallback()

    private fun open(orderId: String): CrystalFragmentV2 {
        QuickDeliveryLib.appContext = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.quickDeliverySDKCallback = host
        QuickDeliveryLib.isInitialized = true
        QuickDeliveryLib.isEnabled = true
        CommonsKitConfig.loadingErrorStateViewProvider = QuickDeliveryLoadingErrorAdapter()
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
        StubServer.start()
        val activity = startHome()
        val page = CrystalFragmentV2.newInstance(orderId)
        // commitNow attaches the page synchronously, so requireView can be called as soon as open
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun pageShowsTheOrdersHeaderAndTimeline() {
        val view = open("1001").requireView()
        val title = view.findViewById<TextView>(R.id.header_title)
        // The title is filled in only after the order loads, so the test polls for the expected
        // text.
        awaitUntil { title.text.toString() == "Order placed" }
        assertEquals("Order placed", title.text.toString())
        assertEquals("Karim's", view.findViewById<TextView>(R.id.header_subtitle).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.timeline_container).visibility)
        assertEquals(1, view.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.timeline_recycler_view).adapter?.itemCount)
        // The bottom sheet container's first child is expected to be a RecyclerView; the cast
        // fails the test if it is not.
        val sheet = view.findViewById<android.view.ViewGroup>(R.id.bottom_sheet_fragment_container).getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        assertEquals(1, sheet.adapter?.itemCount)
    }

    @Test
    fun mapHeaderShowsTheOrdersDeliveryBackground() {
        val view = open("1001").requireView()
        // The view may not exist yet, hence the safe call. The test waits until its tag holds the
        // order's DeliveryBgData.
        awaitUntil { view.findViewById<View>(R.id.crystal_delivery_bg_data)?.tag != null }
        val background = view.findViewById<View>(R.id.crystal_delivery_bg_data).tag as DeliveryBgData
        assertEquals("green", background.bgColor?.type)
        // With a background present, the animated image is expected to stay hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.animated_image).visibility)
    }

    @Test
    fun anUnknownOrderShowsTheErrorOverlayWhoseRetryAsksAgain() {
        val view = open("9999").requireView()
        // The stub server does not know order "9999", so the page binds an error state instead of
        // content.
        awaitUntil { host.loadingErrorStates.isNotEmpty() }
        assertEquals(LoadingErrorState.ERROR, host.loadingErrorStates.last().state)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loading_error_overlay).visibility)
        // The !! asserts that an error state offers a retry action.
        host.loadingErrorStates.last().onRetryAction!!.invoke()
        // The retry makes the page ask the server again and bind another state, so there are now
        // exactly two entries.
        awaitUntil { host.loadingErrorStates.size >= 2 }
        assertEquals(2, host.loadingErrorStates.size)
    }
}
