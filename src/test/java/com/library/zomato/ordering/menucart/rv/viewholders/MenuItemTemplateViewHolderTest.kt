/*
 * Checks a text-style customisation option through two binds on one holder. The first bind is an
 * in-stock option, which the test then taps. The second bind is an option that is out of stock.
 * Only the listener's onEnabled and onDisabled calls are recorded. Because the tap comes before
 * the second bind, the expected event list holds only the pick of the first option.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A customisation option drawn as a text card: name and price, a tap picks it; an out-of-stock option shows its tag instead of its price. */
@RunWith(RobolectricTestRunner::class)
class MenuItemTemplateViewHolderTest {

    @Test
    fun showsTheOptionATapPicksItAndOutOfStockHidesThePrice() {
        // Records only onEnabled, as "picked <id>", and onDisabled, as "disabled"; the other
        // callbacks are left empty and cannot show up in the list.
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity).apply { id = R.id.rootContainer }
        // All four texts go straight under the root, while the three price texts sit inside
        // price_container, so the test can check the container's visibility apart from the price
        // text's.
        listOf(R.id.title, R.id.dummyTitle, R.id.outOfStockTag, R.id.tagview).forEach { root.addView(ZTextView(activity).apply { id = it }) }
        val prices = LinearLayout(activity).apply { id = R.id.price_container }
        listOf(R.id.price, R.id.discountedPrice, R.id.originalPriceTag).forEach { prices.addView(ZTextView(activity).apply { id = it }) }
        root.addView(prices)
        val holder = MenuItemTemplateViewHolder(root, object : MenuItemTemplateViewHolder.MenuItemTemplateListener {
            override fun onColorSelected(menuData: MenuCustomisationGroupTemplate1Data) {}
            override fun onItemUpdated(menuData: MenuCustomisationGroupTemplate1Data) {}
            override fun onItemClick() {}
            override fun onDisabled() { events.add("disabled") }
            override fun onEnabled(menuData: MenuCustomisationGroupTemplate1Data) { events.add("picked ${menuData.zMenuItem.id}") }
        })
        val gson = Gson()
        // Gson builds the menu item from JSON; price 40 with a currency is an option that is on
        // sale.
        holder.bindData(MenuCustomisationGroupTemplate1Data(gson.fromJson("""{"id":"cheese","name":"Extra cheese","price":40,"currency":"₹"}""", ZMenuItem::class.java)))
        assertEquals("Extra cheese", root.findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.price).visibility)
        // The tap is on the root view itself, and it is expected to report the bound option to
        // onEnabled.
        root.performClick()

        // Rebinding the same holder with "is_visible": false must switch the layout to
        // out-of-stock, replacing what the first bind showed.
        holder.bindData(MenuCustomisationGroupTemplate1Data(gson.fromJson("""{"id":"olives","name":"Olives","price":30,"is_visible":false}""", ZMenuItem::class.java)))
        assertEquals(View.GONE, root.findViewById<View>(R.id.price).visibility)
        // The whole price container is expected to be hidden, not only the price text inside it.
        assertEquals(View.GONE, prices.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.outOfStockTag).visibility)
        // There is no "disabled" entry because the test never taps the out-of-stock option.
        assertEquals(listOf("picked cheese"), events)
    }
}
