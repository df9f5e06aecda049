package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Paying the bill: the pay-bill page, opened (newInstance) for a restaurant and the bill amount entered, shows
 * the bill the backend (gw/zpay/cart) made of it: the page's title and the bill's lines with the offer taken off.
 */
@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    @Test
    fun thePageShowsTheBillOfTheAmountEntered() {
        StubServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ZomatoPayV3CartFragment.newInstance(ZomatoPayV3InitModel(hashMapOf("res_id" to "501", "amount" to "1200")))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = { (page.binding.recyclerView.adapter as UniversalAdapter).items.filterIsInstance<TextSnippetType4Data>() }
        awaitUntil { page.isViewInflated && list().isNotEmpty() }

        assertEquals("Pay bill at Saravana Bhavan", page.binding.toolbarTitle.text.toString())
        assertEquals(listOf("Bill amount ₹1200", "Discount -₹120", "To pay ₹1080"), list().map { "${it.title?.text} ${it.subtitle?.text}" })
    }

    @Test
    fun backFromThePaymentAnUnpaidBillShowsTheFailureAndAPaidOneClosesThePage() {
        StubServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ZomatoPayV3CartFragment.newInstance(ZomatoPayV3InitModel(hashMapOf("res_id" to "501", "amount" to "1200"), "zp-7"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        awaitUntil { page.isViewInflated }

        page.onActivityResult(901, Activity.RESULT_OK, null)
        awaitUntil { page.binding.pgFailure.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, page.binding.pgFailure.visibility)
        assertEquals(View.GONE, page.binding.successConfetti.visibility)

        StubServer.paidOrders += "zp-7"
        page.onActivityResult(901, Activity.RESULT_OK, null)
        awaitUntil { page.binding.successConfetti.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, page.binding.successConfetti.visibility)
        assertTrue(host.isFinishing)
    }
}
