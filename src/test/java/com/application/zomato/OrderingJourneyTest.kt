package com.application.zomato

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.startHome
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ordering journey as a finger takes it from the app's start, each tap a touch sent to the window at the
 * control's centre (a view drawn over the control takes it): the home's restaurant row -> the restaurant page's
 * dishes -> its cart bar -> the cart with the server's bill -> place order -> the order's payment, which the
 * payment stand-in never makes, ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderingJourneyTest {

    @Test
    fun fromTheHomeARestaurantsDishesTappedIntoTheCartMakeAnOrderThatEndsUnpaid() {
        StubServer.start()
        LocationKitUtils.updateLocation(ZomatoLocation().apply { lat = 28.62; lon = 77.22 })
        val home = startHome()
        awaitUntil(stepMs = 20) { shown(home, "Saravana Bhavan") != null }
        tapAtCentre(shown(home, "Saravana Bhavan")!!)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ResMenuCartActivity::class.java.name, opened.component!!.className)
        val page = Robolectric.buildActivity(ResMenuCartActivity::class.java, opened).setup().get()

        awaitUntil(stepMs = 20) { shown(page, "Masala Dosa") != null }
        tapAtCentre(add(page, "Masala Dosa"))
        tapAtCentre(add(page, "Rava Idli"))
        assertEquals("2 items | ₹210", (page.findViewById<TextView>(R.id.cart_bar_summary)).text.toString())

        tapAtCentre(page.findViewById(R.id.viewCartButton))
        // The server's bill (order/new_cart.json).
        awaitUntil(stepMs = 20) { shown(page, "Grand total") != null && shown(page, "₹210") != null }

        tapAtCentre(shown(page, "Place order")!!)
        // No payment reaches the server: its status stays pending until the polls give up.
        awaitUntil(stepMs = 500) { shown(page) { it.startsWith("Payment of ₹210 for order ") && it.endsWith(" not received") } != null }
        assertNotNull(shown(page, "Payment failed"))
    }

    /** The ADD of the dish row named [dish]. */
    private fun add(page: Activity, dish: String): View {
        val row = shown(page, dish)!!.parent.parent as View
        return shown(row) { it == "ADD" }!!
    }

    private fun shown(page: Activity, text: String): View? = shown(page.window.decorView) { it == text }

    private fun shown(page: Activity, match: (String) -> Boolean): View? = shown(page.window.decorView, match)

    /** The first text view on screen under [view] whose text matches. */
    private fun shown(view: View, match: (String) -> Boolean): View? = when {
        view is TextView && view.isShown && match(view.text.toString()) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), match) }
        else -> null
    }
}
