/*
 * Opens CartFragment inside the home activity, against StubServer, with a stored cart id and a
 * given delivery point. It checks what the server's pricing shows for that point. At 28.6, 77.2
 * the cart has four rows, value 101 over 3 items and an address strip, and checkout is shown.
 * Clicks there go to the host, and back finishes the activity. At 19.07, 72.87 an information
 * strip explains that no delivery is possible and checkout is hidden. openCart sets the SDK flags,
 * host bridge, cart id and address before the fragment exists, and tearDown clears the address.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.CommonsKitConfig
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.startHome
import com.calvizo.calvizoCommonsKit.base.preferences.PreferencesHolder
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionView
import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.daldelia.blinkitanalytics.base.init.AnalyticsErrorHandlerHolder
import com.daldelia.quickdelivery.QuickDeliveryHostBridge
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.QuickDeliveryLoadingErrorAdapter
import com.daldelia.quickdelivery.RecordingSdkCallback
import com.daldelia.quickdelivery.ui.screens.cart.views.CartFragment
import com.daldelia.quickdelivery.ui.utils.CartUtils
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Quick delivery's cart is priced by the server for the delivery address and can then be checked out. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    @After
    fun tearDown() {
        // The delivery address is static, so it is cleared to keep it out of other tests.
        AddressUtils.locationAndAddress = null
    }

    /**
     * A fresh recorder per test, so the address-selection and action lists start empty.
     */
    private val host = RecordingSdkCallback()

    private fun openCart(lat: Double, lon: Double): Pair<HomeActivity, View> {
        QuickDeliveryLib.appContext = RuntimeEnvironment.getApplication()
        QuickDeliveryLib.quickDeliverySDKCallback = host
        QuickDeliveryLib.isInitialized = true
        QuickDeliveryLib.isEnabled = true
        CommonsKitConfig.loadingErrorStateViewProvider = QuickDeliveryLoadingErrorAdapter()
        AnalyticsErrorHandlerHolder.setQuickDelivery(QuickDeliveryHostBridge(host))
        StubServer.start()
        // The cart id the stub server prices; it is stored before the cart screen opens.
        PreferencesHolder.putString("cart_id", "qd-cart-1")
        // The delivery point the cart is priced for; the two tests differ only here.
        AddressUtils.locationAndAddress = LocationAndAddress(LocationDetails(lat, lon), null)
        val activity = startHome()
        val cart = CartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, cart).commitNow()
        // The activity is returned as well, so that a test can press back on it.
        return activity to cart.requireView()
    }

    @Test
    fun aCartInAServedCityShowsItsLinesAndTotalAndCanBeCheckedOut() {
        val (activity, view) = openCart(28.6, 77.2)
        val rows = view.findViewById<RecyclerView>(R.id.cart_rv2)
        // Rows arrive only after the asynchronous pricing call, so the test waits for all four.
        awaitUntil { rows.adapter?.itemCount == 4 }

        assertEquals(4, rows.adapter?.itemCount)
        // After pricing, CartUtils reports the cart's value as 101 and its item count as 3.
        assertEquals(101, CartUtils.getCartValue())
        assertEquals(3, CartUtils.getCartItemCount())
        val addressStrip = view.findViewById<View>(R.id.cart_address_strip)
        assertEquals("Delivering in Delhi NCR", addressStrip.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.checkout_payment_strip).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.information_strip_container).visibility)

        // The address strip's button opens address selection through the host with source
        // SOURCE_CART.
        addressStrip.findViewById<View>(R.id.button).performClick()
        assertEquals(listOf("SOURCE_CART"), host.addressSelections)

        // RecyclerView creates view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        // Row 3, the last of the four, is the delivery-instruction view; its second child is the
        // tap target.
        val instructions = rows.findViewHolderForAdapterPosition(3)!!.itemView as CartDeliveryInstructionView
        (instructions.getChildAt(1)).performClick()
        assertEquals(listOf("open_delivery_instructions"), host.actions)

        // Back from the cart finishes the home activity, because the cart was added straight to
        // its content with no back stack entry.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCartOutsideEveryServiceZoneSaysWhyAndCannotBeCheckedOut() {
        val (_, view) = openCart(19.07, 72.87)
        val strip = view.findViewById<View>(R.id.information_strip_container)
        // The information strip appears only after the server answers, so the test waits for it to
        // become visible.
        awaitUntil { strip.visibility == View.VISIBLE }
        assertEquals("We don't deliver to this address yet", view.findViewById<TextView>(R.id.information_text).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkout_payment_strip).visibility)
    }
}
