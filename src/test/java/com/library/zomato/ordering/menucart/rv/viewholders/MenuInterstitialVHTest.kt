/*
 * Binds the interstitial dish row and drives its stepper to check which item-action callbacks it
 * makes and with which dish and source. The row holds a name, a final price and a ZStepper. The
 * test taps plus, then minus, then caps the stepper at one and taps plus again. A second bind
 * checks the price text for a dish with an empty discount.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish between the menu's sections: its stepper adds and removes it from the menu, and a full stepper reports the limit. */
@RunWith(RobolectricTestRunner::class)
class MenuInterstitialVHTest {

    @Test
    fun stepperTapsReachTheMenuWithTheDish() {
        val steps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.dish_name })
            addView(ZTextView(activity).apply { id = R.id.dish_final_price })
            addView(ZStepper(activity).apply { id = R.id.dish_stepper })
        }
        // Only add, remove and the limit callback are recorded, each with the dish id and, where
        // given, the modification source.
        val holder = MenuInterstitialVH(row, object : CalorieInfoVH.ItemActionListener {
            override fun onItemClicked(item: MenuItemData?) {}
            override fun onSwitchClicked(item: MenuItemData?) {}
            override fun onItemViewed(item: MenuItemData) {}
            override fun addItem(data: MenuItemData, dataList: List<MenuItemData>?, position: Int, sourceForDishModification: String?) { steps.add("add ${data.id} from $sourceForDishModification") }
            override fun removeItem(data: MenuItemData, position: Int, sourceForDishModification: String?) { steps.add("remove ${data.id} from $sourceForDishModification") }
            override fun onMaxQuantityReached(itemId: String) { steps.add("max $itemId") }
            override fun onMenuItemClicked(item: MenuItemData, position: Int) {}
            override fun onMenuItemImageClicked(item: MenuItemData, position: Int, isFromBottomSheet: Boolean) {}
        })
        // count = 1, so the stepper starts out able to both add and remove.
        holder.bind(MenuItemData("d7", "Desserts").apply { name = "Kulfi"; count = 1 })
        assertEquals("Kulfi", row.findViewById<TextView>(R.id.dish_name).text.toString())

        val stepper = row.findViewById<ZStepper>(R.id.dish_stepper)
        // By the expected events, child 2 of the stepper acts as its plus and child 0 as its
        // minus.
        stepper.getChildAt(2).performClick()
        stepper.getChildAt(0).performClick()
        // With the stepper capped at 1, the next plus is expected to give onMaxQuantityReached for
        // the dish instead of addItem.
        stepper.setMaxCount(1)
        stepper.getChildAt(2).performClick()
        // Both add and remove are expected to carry the source menu.
        assertEquals(listOf("add d7 from menu", "remove d7 from menu", "max d7"), steps)

        // A dish without a discount shows its full price.
        holder.bind(MenuItemData("d8", "Desserts").apply { name = "Rasmalai"; currency = "₹"; price = 120.0; discountPrice = "" })
        // The currency prefix comes before the price as a whole number: 120.0 is expected to show
        // as ₹120, with no decimals.
        assertEquals("₹120", row.findViewById<TextView>(R.id.dish_final_price).text.toString())
    }
}
