/*
 * Hosts ZomatoPayV3CartFragment in a plain AppCompatActivity and reads results through its
 * binding, with StubServer answering for restaurant ids "501" and "502". open() puts res_id and
 * amount into a ZomatoPayV3InitModel and commits at once. Each test then waits on its own signal:
 * cart rows, a non-empty pay-button label, or a toast. The pay test builds the activity the
 * fragment started for a result, closes it, and hands its result back to the host so the
 * fragment's result handling runs.
 */
package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Dine-in bill payment: the cart page, given a restaurant and the bill amount entered (its "init_model"), shows
 * the backend's (gw/zpay/cart) header and bill rows, the restaurant's offer taken off; its pay button opens the
 * payment, and a refused bill says why.
 */
@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    /**
     * Built lazily on first use, so each test instance gets one host that open() reuses.
     */
    private val host by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun open(resId: String, amount: String): ZomatoPayV3CartFragment {
        StubServer.start()
        val page = ZomatoPayV3CartFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", ZomatoPayV3InitModel(hashMapOf("res_id" to resId, "amount" to amount))) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page
    }

    @Test
    fun theCartShowsTheBillOfTheAmountEntered() {
        val page = open("501", "1200")
        // Recomputed on each call so awaitUntil sees rows as they arrive; only
        // TextSnippetType4Data items, the bill rows, are kept.
        val list = { (page.binding.recyclerView.adapter as UniversalAdapter).items.filterIsInstance<TextSnippetType4Data>() }
        awaitUntil { page.isViewInflated && list().isNotEmpty() }

        assertEquals("Pay bill at Saravana Bhavan", page.binding.toolbarTitle.text.toString())
        // Worked numbers: a 1200 bill less a 120 discount leaves 1080 to pay.
        assertEquals(listOf("Bill amount ₹1200", "Discount -₹120", "To pay ₹1080"), list().map { "${it.title?.text} ${it.subtitle?.text}" })
    }

    @Test
    fun aTapOnPayOpensThePaymentWhichComesBackUnpaid() {
        val page = open("501", "1800")
        // Waiting for a button label lets the tap land on a loaded cart.
        awaitUntil { page.binding.buttonWithLoader.button.text.isNotEmpty() }
        tapAtCentre(page.binding.buttonWithLoader)
        val started = shadowOf(host).nextStartedActivityForResult
        // The payment activity is built from the started intent, so it sees the extras the cart
        // sent.
        val payment = Robolectric.buildActivity(PaymentsActivity::class.java, started.intent).setup().get()
        tapAtCentre(payment.findViewById(R.id.payments_stand_in_close))
        // Passes the payment activity's result code and intent to the host, which routes them to
        // the fragment. Idling then lets the failure view and toast appear.
        shadowOf(host).receiveResult(started.intent, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, page.binding.pgFailure.visibility)
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedBillSaysWhy() {
        val page = open("502", "1800")
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Paying the bill is not available here", ShadowToast.getTextOfLatestToast())
        // A refused bill also leaves the overlay visible.
        assertEquals(View.VISIBLE, page.binding.nitroOverlay.visibility)
    }
}
