/*
 * Builds the removable bill row by hand, without a layout: ZTextViews at the title, action and
 * price ids, and a plain View at the dash id. The same holder is bound twice, and the action is
 * tapped after the second bind. This checks that the remove callback receives the line bound at
 * tap time, and that the dash follows showDash on each bind.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartRemovableBillItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A removable bill line: its texts and dash, and a tap on its remove action reports the line bound at that time. */
@RunWith(RobolectricTestRunner::class)
class CartRemovableBillItemViewHolder2Test {

    @Test
    fun showsTheLineAndReportsTheBoundLineOnRemove() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = FrameLayout(activity).apply {
            listOf(R.id.title, R.id.action, R.id.price).forEach { addView(ZTextView(activity).apply { id = it }) }
            addView(View(activity).apply { id = R.id.dashView })
        }
        // Keeps the title of each line passed to onRemoveBillItem.
        val removed = mutableListOf<String?>()
        val holder = CartRemovableBillItemViewHolder2(row, object : CartRemovableBillItemViewHolder2.RemoveListener {
            override fun onRemoveBillItem(cartRemovableBillItemData: CartRemovableBillItemData) { removed.add(cartRemovableBillItemData.title) }
        })
        // With showDash = true the dash is VISIBLE.
        holder.bind(CartRemovableBillItemData("Donation", Color.BLACK, "₹3", Color.BLACK, "Remove", Color.WHITE, showDash = true))
        assertEquals("₹3", holder.priceView.text.toString())
        assertEquals("Remove", holder.actionView.text.toString())
        assertEquals(View.VISIBLE, holder.dashView.visibility)

        // showDash is omitted here, and the dash is expected GONE.
        holder.bind(CartRemovableBillItemData("Tip", Color.BLACK, "₹20", Color.BLACK, "Remove", Color.WHITE))
        assertEquals(View.GONE, holder.dashView.visibility)
        // The tap comes after rebinding, so the report must name "Tip"; a listener holding the
        // first line would report "Donation".
        holder.actionView.performClick()
        assertEquals(listOf("Tip"), removed)
    }
}
