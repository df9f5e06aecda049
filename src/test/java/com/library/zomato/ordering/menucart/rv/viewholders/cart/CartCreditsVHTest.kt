/*
 * Inflates the cart_credits layout, binds credits text without a popup and taps the check box. It
 * then rebinds with a PopupObject and taps the whole item view. The events list is cleared between
 * the two steps so each check sees only its own taps.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's credits row: a tap uses the credits, or opens the row's popup when it has one. */
@RunWith(RobolectricTestRunner::class)
class CartCreditsVHTest {

    @Test
    fun aTapUsesTheCreditsOrOpensThePopup() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LayoutInflater.from(activity).inflate(R.layout.cart_credits, FrameLayout(activity), false)
        val holder = CartCreditsVH(row, object : CartCreditsVH.CreditsClickListener {
            override fun onPopupRequested(popupObject: PopupObject) { events.add("popup") }
            override fun onCreditsChecked(checkedState: Boolean) { events.add("checked $checkedState") }
        })
        holder.bind(CartCreditsData(TextData("Use ₹50 credits")))
        assertEquals("Use ₹50 credits", holder.checkBox.text.toString())
        // Without a popup the tap on the check box reports its new state: true, from the unchecked
        // start.
        holder.checkBox.performClick()
        assertEquals(listOf("checked true"), events)

        holder.bind(CartCreditsData(TextData("Use ₹50 credits"), popupObject = PopupObject()))
        events.clear()
        // With a popup set, a tap on itemView yields onPopupRequested alone; no checked event
        // follows it.
        holder.itemView.performClick()
        assertEquals(listOf("popup"), events)
    }
}
