/*
 * Inflates the real cart_clickable_bill_item layout and binds two bill lines, the first with an
 * original price and a dash and the second with neither. The holder's own view fields are read
 * back, and the strike-through flag is checked on the paint flags. A tap on the title button is
 * logged as title, type and item count.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartClickableBillItemData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A clickable bill line: the price after the struck original, and a tap on its title asks for the line's items. */
@RunWith(RobolectricTestRunner::class)
class CartClickableBillItemViewHolderTest {

    @Test
    fun showsThePricesAndReportsATapOnTheTitle() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With attachToRoot false the FrameLayout only supplies layout params, so the inflated row
        // stays unattached.
        val row = LayoutInflater.from(activity).inflate(R.layout.cart_clickable_bill_item, FrameLayout(activity), false)
        val holder = CartClickableBillItemViewHolder(row, object : CartClickableBillItemViewHolder.CartBillItemClickListener {
            override fun onBillItemClicked(title: String, billItemType: String, items: ArrayList<OrderItem>) { taps.add("$title $billItemType ${items.size}") }
        })
        // The price "₹40" and the original "₹55" follow the title, the type and a one-item
        // OrderItem list; showDash true asks for the dash.
        holder.bind(CartClickableBillItemData("Taxes", "tax", arrayListOf(OrderItem()), "₹40", "₹55", Color.BLUE, Color.BLACK, bgColor = Color.WHITE, showDash = true))

        assertEquals("₹40", holder.priceView.text.toString())
        assertEquals("₹55", holder.originalPriceView.text.toString())
        // Masking with STRIKE_THRU_TEXT_FLAG gives non-zero only when the original price is drawn
        // struck through.
        assertTrue(holder.originalPriceView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.VISIBLE, holder.dashView.visibility)
        holder.titleButton.performClick()
        // The logged 1 is the size of the one-element OrderItem list.
        assertEquals(listOf("Taxes tax 1"), taps)

        // Rebinding without an original price or showDash hides both views, so a reused holder
        // keeps none of the first line's extras.
        holder.bind(CartClickableBillItemData("Delivery", "delivery", arrayListOf(), "₹20", titleColor = Color.BLUE, costColor = Color.BLACK, bgColor = Color.WHITE))
        assertEquals(View.GONE, holder.originalPriceView.visibility)
        assertEquals(View.GONE, holder.dashView.visibility)
    }
}
