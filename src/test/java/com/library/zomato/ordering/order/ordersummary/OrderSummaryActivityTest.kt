package com.library.zomato.ordering.order.ordersummary

import android.content.Intent
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A past order's summary, opened with its order ("tab") id, lists the bill the backend (order/tab/{id}) sends. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryActivityTest {

    @Test
    fun aPastOrderShowsItsDishesAndTotal() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity::class.java)
            .putExtra(OrderSummaryActivity.KEY_TAB_ID, "2001").putExtra(OrderSummaryActivity.KEY_RES_ID, 501)
        val activity = Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
        awaitUntil(stepMs = 20) { activity.recyclerView.childCount >= 2 }

        val rows = (0 until activity.recyclerView.childCount).map { activity.recyclerView.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.key_text).text.toString() to it.findViewById<TextView>(R.id.value_text).text.toString()
        }
        assertEquals(
            listOf("Order ID" to "2001", "2 x Masala Dosa" to "₹240", "1 x Filter Coffee" to "₹45", "Grand Total" to "₹285"),
            rows,
        )
    }
}
