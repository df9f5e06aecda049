/*
 * Checks one bind of the offer sheet's stepper row under Robolectric. The test builds the row by
 * hand with the ids that the assertions read back. A listener records each quantity callback as a
 * string. The test binds one dish with count 1 and then taps the stepper, so the order of the
 * recorded strings is part of what is asserted.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithImageBottomSheet
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish row of the offer sheet: shows the dish and its count, and its stepper reports each step with the dish's id. */
@RunWith(RobolectricTestRunner::class)
class MenuItemStepperViewHolderTest {

    @Test
    fun bindsTheDishAndReportsItsSteps() {
        // Each callback appends "added" or "removed" plus the item id, so the last assertion
        // checks which callback ran and that the dish id reached it.
        val steps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.dish_name })
            addView(ZTextView(activity).apply { id = R.id.dish_final_price })
            addView(ZTextView(activity).apply { id = R.id.dish_original_price })
            addView(ZTruncatedTextView(activity).apply { id = R.id.item_info })
            addView(FrameLayout(activity).apply { id = R.id.image_container; addView(ZRoundedImageView(activity).apply { id = R.id.image_view }) })
            addView(LinearLayout(activity).apply { id = R.id.dish_stepper_container; addView(ZStepper(activity).apply { id = R.id.dish_stepper }) })
        }
        val holder = MenuItemStepperViewHolder(row, object : MenuItemStepperViewHolder.OfferQuantityListener {
            override fun onItemQuantityAddedViaOfferBottomSheet(itemId: String?) { steps.add("added $itemId") }
            override fun onItemQuantityRemovedViaOfferBottomSheet(itemId: String?) { steps.add("removed $itemId") }
        })
        // Price 149.0 is expected to show as "₹149", with the zero fraction dropped; count 1 is
        // the value the stepper's middle child must show.
        holder.bind(MenuItemDataWithImageBottomSheet(id = "d1", name = "Garlic Bread", currency = "₹", price = 149.0, count = 1))

        assertEquals("Garlic Bread", row.findViewById<TextView>(R.id.dish_name).text.toString())
        assertEquals("₹149", row.findViewById<TextView>(R.id.dish_original_price).text.toString())
        val stepper = row.findViewById<ZStepper>(R.id.dish_stepper)
        // The test relies on the stepper's child order: index 0 is minus, index 1 the count text,
        // index 2 plus.
        assertEquals("1", (stepper.getChildAt(1) as TextView).text.toString())
        // Plus is tapped first and minus second, so "added d1" must come before "removed d1".
        stepper.getChildAt(2).performClick()
        stepper.getChildAt(0).performClick()
        assertEquals(listOf("added d1", "removed d1"), steps)
    }
}
