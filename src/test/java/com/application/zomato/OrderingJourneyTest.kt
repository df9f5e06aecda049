package com.application.zomato

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ordering journey as a finger takes it, each tap a touch sent to the window at the control's centre (a view
 * drawn over the control takes it): the restaurant page's dishes -> its cart bar -> the cart with the server's
 * bill -> place order -> the order's payment, which the payment stand-in never makes, ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OrderingJourneyTest {

    @Test
    fun fromTheRestaurantPageDishesTappedIntoTheCartMakeAnOrderThatEndsUnpaid() {
        StubServer.start()
        val extras = Bundle().apply { putInt("res_id", 501) }
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), extras, 501, ResMenuInitModel.Flow.MENU, null)
        orderFromTheRestaurantPage(Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).setup().get())
    }

    /** On restaurant 501's page: two dishes by their ADD, the cart from its bar, place order, and the unpaid outcome. */
    private fun orderFromTheRestaurantPage(page: Activity) {
        awaitUntil(stepMs = 20) { shown(page, "Masala Dosa") != null }
        tap(page, add(page, "Masala Dosa"))
        tap(page, add(page, "Rava Idli"))
        assertEquals("2 items | ₹210", (page.findViewById<TextView>(R.id.cart_bar_summary)).text.toString())

        tap(page, page.findViewById(R.id.viewCartButton))
        // The server's bill (order/new_cart.json).
        awaitUntil(stepMs = 20) { shown(page, "Grand total") != null && shown(page, "₹210") != null }

        tap(page, shown(page, "Place order")!!)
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

    /** A finger's tap on the window at [view]'s centre. */
    private fun tap(page: Activity, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
