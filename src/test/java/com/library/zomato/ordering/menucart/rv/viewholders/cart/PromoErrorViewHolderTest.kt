/*
 * Builds the promo error row from title and subtitle ZTextViews and a ZButton, at the ids
 * PromoErrorViewHolder reads. It binds an error with a subtitle and a button text, then taps the
 * button. It then rebinds with a title alone. The listener keeps the text each onPromoErrorAction
 * call receives, so the test can check what the button hands on.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's promo error row: the reason is shown, and its button hands the button's text to the cart. */
@RunWith(RobolectricTestRunner::class)
class PromoErrorViewHolderTest {

    @Test
    fun showsTheErrorAndItsButtonActs() {
        val actions = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(ZTextView(activity).apply { id = R.id.subtitle })
            addView(ZButton(activity).apply { id = R.id.button })
        }
        val holder = PromoErrorViewHolder(row, object : PromoErrorViewHolder.PromoErrorClickListener {
            override fun onPromoErrorAction(text: String) { actions.add(text) }
        })
        // Title, subtitle and button text, in that order; the third is the text the tap hands on.
        holder.bind(CartPromoErrorData(TextData("WELCOME50 is not valid"), TextData("Add items worth ₹99 more"), TextData("Remove")))

        assertEquals("WELCOME50 is not valid", holder.title.text.toString())
        // A button text is given, so the button is VISIBLE.
        assertEquals(View.VISIBLE, holder.button.visibility)
        holder.button.performClick()
        // The callback receives the button's text, "Remove".
        assertEquals(listOf("Remove"), actions)

        // No button text this time, so the same holder hides the button it showed before.
        holder.bind(CartPromoErrorData(TextData("Offer expired")))
        assertEquals(View.GONE, holder.button.visibility)
    }
}
