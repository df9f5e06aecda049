/*
 * Opens OrderSummaryActivity for order 2001 of restaurant 501 against StubServer and checks what
 * the page does with the answer. The tests cover the bill rows it renders and the reorder button
 * that starts the restaurant's menu. They also cover how OrderSummaryResultHandler resumes or
 * explains an invoice download after a storage permission result. Each test goes through
 * openOrder2001, which starts the server before building the activity. The tests wait with
 * awaitUntil because the order arrives asynchronously.
 */
package com.library.zomato.ordering.order.ordersummary

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.application.zomato.R
import com.zomato.crystal.util.DownloadInvoiceHelper
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A past order's summary, opened with its order ("tab") id, lists the bill the backend (order/tab/{id}) sends. */
@RunWith(RobolectricTestRunner::class)
class OrderSummaryActivityTest {

    /**
     * The server is started before the activity is built, so its load has a server to reach. The
     * tab id travels as a String and the restaurant id as an Int.
     */
    private fun openOrder2001(): OrderSummaryActivity {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderSummaryActivity::class.java)
            .putExtra(OrderSummaryActivity.KEY_TAB_ID, "2001").putExtra(OrderSummaryActivity.KEY_RES_ID, 501)
        return Robolectric.buildActivity(OrderSummaryActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPastOrderShowsItsDishesAndTotal() {
        val activity = openOrder2001()
        // The loop polls every 20 ms until at least two rows are laid out as children of the list.
        awaitUntil(stepMs = 20) { activity.recyclerView.childCount >= 2 }

        // Only attached children are read, each as key_text paired with value_text, so all four
        // expected rows must be laid out. The amounts add up: ₹240 for two dosas plus ₹45 for one
        // coffee gives the ₹285 total.
        val rows = (0 until activity.recyclerView.childCount).map { activity.recyclerView.getChildAt(it) }.map {
            it.findViewById<TextView>(R.id.key_text).text.toString() to it.findViewById<TextView>(R.id.value_text).text.toString()
        }
        assertEquals(
            listOf("Order ID" to "2001", "2 x Masala Dosa" to "₹240", "1 x Filter Coffee" to "₹45", "Grand Total" to "₹285"),
            rows,
        )
    }

    @Test
    fun repeatOrderOpensTheRestaurantsMenu() {
        val activity = openOrder2001()
        // The reorder button turns visible only once the order has loaded, so the label check
        // waits for it.
        awaitUntil(stepMs = 20) { activity.reorderButton.visibility == View.VISIBLE }
        assertEquals("Repeat order\nView cart on the next step", activity.reorderButton.text.toString())

        tapAtCentre(activity.reorderButton)
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // opened rather than read again.
        awaitUntil(stepMs = 20) { shadowOf(activity).nextStartedActivity?.also { opened = it } != null }
        assertEquals(ResMenuCartActivity::class.java.name, opened!!.component!!.className)
        // The menu must open for res_id 501, the restaurant id the summary was opened with.
        assertEquals(501, opened!!.getIntExtra("res_id", 0))
    }

    /**
     * The invoice download waits for storage access: a grant runs the invoice action that the row left in
     * downloadInvoiceHelper (no first-commit line sets it; the test leaves what the row would), a refusal explains why.
     */
    @Test
    fun storageAccessResumesThePendingInvoiceDownloadOrExplainsWhyItIsAsked() {
        val activity = openOrder2001()
        // The helper's pending action is a deeplink action, and its URL is what a grant should
        // start.
        activity.downloadInvoiceHelper = DownloadInvoiceHelper(ActionItemData("deeplink", DeeplinkActionData("zomato://invoice?order_id=2001")))
        val handler = OrderSummaryResultHandler(activity)

        // The result is a map from permission to granted. Here true starts the deeplink, which is
        // read back as the data string of the next started activity.
        handler.onActivityResult(mapOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to true))
        assertEquals("zomato://invoice?order_id=2001", shadowOf(activity).nextStartedActivity.dataString)

        handler.onActivityResult(mapOf(Manifest.permission.WRITE_EXTERNAL_STORAGE to false))
        // Idling the main looper runs anything the refusal posted before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Allow storage access to download the invoice.", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // The earlier read already consumed the grant's start, so null here means the refusal
        // started nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
