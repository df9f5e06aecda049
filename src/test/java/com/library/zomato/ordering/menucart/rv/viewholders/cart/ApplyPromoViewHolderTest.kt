/*
 * Wraps a ZLinkButton carrying the title id in a FrameLayout and binds promo data with a popup, an
 * action and a state string. It then taps the outer row rather than the link. The listener stores
 * its three arguments as one list per call, so a single equality check shows one call with the
 * same popup and action and the state text.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartApplyPromoData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.atom.ZLinkButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's "apply promo" row: its link text, and a tap anywhere on the row hands its popup, action and state to the cart. */
@RunWith(RobolectricTestRunner::class)
class ApplyPromoViewHolderTest {

    @Test
    fun aTapOnTheRowHandsItsPopupActionAndStateToTheCart() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = FrameLayout(activity).apply { addView(ZLinkButton(activity).apply { id = R.id.title }) }
        val tapped = mutableListOf<List<Any?>>()
        val holder = ApplyPromoViewHolder(row, object : ApplyPromoViewHolder.ApplyPromoClickListener {
            override fun onApplyPromoClicked(popup: PopupObject?, actionItemData: ActionItemData?, text: String) {
                tapped.add(listOf(popup, actionItemData, text))
            }
        })
        val popup = PopupObject()
        val action = ActionItemData("open_promos")
        holder.bind(CartApplyPromoData(TextData("Apply coupon"), popup, action, "not_applied"))

        assertEquals("Apply coupon", holder.linkButton.text.toString())
        // The tap lands on the FrameLayout, not on the link button, so the row itself carries the
        // click handling.
        row.performClick()
        // "not_applied" is the fourth value given to CartApplyPromoData and comes back as the text
        // argument; popup and action are compared by equals inside the nested list.
        assertEquals(listOf(listOf(popup, action, "not_applied")), tapped)
    }
}
