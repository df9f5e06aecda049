package com.zomato.dining.zomatoPayV3.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Dine-in bill payment: the cart page, given a restaurant and the bill amount entered (its "init_model"), shows
 * the backend's (gw/zpay/cart) header and bill rows, the restaurant's offer taken off.
 */
@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartFragmentTest {

    @Test
    fun theCartShowsTheBillOfTheAmountEntered() {
        StubServer.start()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ZomatoPayV3CartFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", ZomatoPayV3InitModel(hashMapOf("res_id" to "501", "amount" to "1200"))) }
        }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = { (page.binding.recyclerView.adapter as UniversalAdapter).items.filterIsInstance<TextSnippetType4Data>() }
        awaitUntil { page.isViewInflated && list().isNotEmpty() }

        assertEquals("Pay bill at Saravana Bhavan", page.binding.toolbarTitle.text.toString())
        assertEquals(listOf("Bill amount ₹1200", "Discount -₹120", "To pay ₹1080"), list().map { "${it.title?.text} ${it.subtitle?.text}" })
    }
}
