/*
 * Exercises the pay-bill fragment in a bare host activity with StubServer answering, from the bill
 * loaded for an entered amount through the payment round trip. open starts the server and builds
 * the fragment from an init model holding the restaurant id, an amount of 1800 and an optional
 * order id. It commits the fragment at once, and each test then polls the fragment's binding until
 * the server's answer shows. Payment results come back either through the host's receiveResult or
 * directly into onActivityResult, after which the page asks the server for the bill's status.
 */
package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import java.time.Duration

/**
 * Paying the bill: the pay-bill page, opened (newInstance) for a restaurant and the bill amount entered, shows
 * the bill the backend (gw/zpay/cart) made of it: the page's title and the bill's lines with the offer taken off;
 * its pay button opens the payment, and the server's status of the bill decides what the page shows after it.
 */
@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    private fun open(resId: String, orderId: String? = null): Pair<AppCompatActivity, ZomatoPayV3CartFragment> {
        StubServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ZomatoPayV3CartFragment.newInstance(ZomatoPayV3InitModel(hashMapOf("res_id" to resId, "amount" to "1800"), orderId))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return host to page
    }

    @Test
    fun thePageShowsTheBillOfTheAmountEntered() {
        val (_, page) = open("501")
        // The adapter may hold other snippet types, so only the bill's text rows are kept; being a
        // lambda, it rereads the adapter on each call as answers arrive.
        val list = { (page.binding.recyclerView.adapter as UniversalAdapter).items.filterIsInstance<TextSnippetType4Data>() }
        awaitUntil { page.isViewInflated && list().isNotEmpty() }

        assertEquals("Pay bill at Saravana Bhavan", page.binding.toolbarTitle.text.toString())
        // For 1800 with 150 off, the rows read 1800, minus 150, and 1650 to pay; the third test's
        // 2000 gives 1850 with the same discount.
        assertEquals(listOf("Bill amount ₹1800", "Discount -₹150", "To pay ₹1650"), list().map { "${it.title?.text} ${it.subtitle?.text}" })
    }

    @Test
    fun aTapOnPayOpensThePaymentAndTheUnpaidBillShowsTheFailure() {
        val (host, page) = open("501")
        // Waiting for the enabled button keeps the tap from racing the bill's first load.
        awaitUntil { page.isViewInflated && page.binding.buttonWithLoader.button.isEnabled }

        tapAtCentre(page.binding.buttonWithLoader)
        // The tap starts the payment activity for a result. Its intent is reused to build that
        // screen, and receiveResult later hands the screen's result code and intent back to the
        // host.
        val payment = shadowOf(host).nextStartedActivityForResult
        assertEquals(PaymentsActivity::class.java.name, payment.intent.component?.className)
        // The payment kit's stand-in takes no payment: its Close answers the page, which asks the server.
        val paymentScreen = Robolectric.buildActivity(PaymentsActivity::class.java, payment.intent).setup().get()
        tapAtCentre(paymentScreen.findViewById(R.id.payments_stand_in_close))
        shadowOf(host).receiveResult(payment.intent, shadowOf(paymentScreen).resultCode, shadowOf(paymentScreen).resultIntent)
        // Closing the payment screen leaves the order unpaid, so the status check ends on the
        // failure view while the confetti stays hidden.
        awaitUntil { page.binding.pgFailure.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, page.binding.pgFailure.visibility)
        assertEquals(View.GONE, page.binding.successConfetti.visibility)
    }

    @Test
    fun aNewAmountTypedAndTappedAsksForItsBill() {
        val (host, page) = open("501")
        val list = { (page.binding.recyclerView.adapter as UniversalAdapter).items.filterIsInstance<TextSnippetType4Data>() }
        awaitUntil { page.isViewInflated && page.binding.buttonWithLoader.button.isEnabled }

        // Typing a new amount and tapping pay refreshes the bill instead of starting a payment,
        // which the null nextStartedActivityForResult confirms.
        page.binding.inputAmountView.zTextInputField?.editText?.setText("2000")
        tapAtCentre(page.binding.buttonWithLoader)
        awaitUntil { list().any { it.subtitle?.text == "₹1850" } }

        assertEquals(listOf("Bill amount ₹2000", "Discount -₹150", "To pay ₹1850"), list().map { "${it.title?.text} ${it.subtitle?.text}" })
        assertEquals("2000", page.binding.inputAmountView.zTextInputField?.editText?.text.toString())
        assertEquals(null, shadowOf(host).nextStartedActivityForResult)
    }

    @Test
    fun backFromThePaymentAPaidBillClosesThePage() {
        val (host, page) = open("501", "zp-7")
        awaitUntil { page.isViewInflated }

        // Marking zp-7 as paid in StubServer before the result is delivered lets the status check
        // succeed; the result goes straight to onActivityResult, skipping the payment screen.
        StubServer.paidOrders += "zp-7"
        page.onActivityResult(901, Activity.RESULT_OK, null)
        awaitUntil { page.binding.successConfetti.visibility == View.VISIBLE }
        // Moving the main looper one second forward runs delayed work, after which the host is
        // finishing while the confetti is still visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, page.binding.successConfetti.visibility)
        assertTrue(host.isFinishing)
    }

    @Test
    fun aBillTheServerRefusesShowsTheErrorAndItsReason() {
        val (_, page) = open("502")
        // For restaurant 502 the server refuses the bill. An overlay child appearing marks that
        // answer, and the toast carries the reason text.
        awaitUntil { page.isViewInflated && page.binding.nitroOverlay.childCount > 0 }

        assertEquals(View.VISIBLE, page.binding.nitroOverlay.visibility)
        assertEquals("Paying the bill is not available here", ShadowToast.getTextOfLatestToast())
    }
}
