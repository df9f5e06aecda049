package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A recommended dish row: shows the dish's name, prices and count, and its stepper adds and removes the dish through the menu's listener. */
@RunWith(RobolectricTestRunner::class)
class RecommendedDishViewHolderTest {

    @Test
    fun bindsTheDishAndItsStepperReachesTheMenu() {
        val steps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.dish_name })
            addView(ZTextView(activity).apply { id = R.id.recommended_dish_original_price })
            addView(ZTextView(activity).apply { id = R.id.recommended_dish_final_unit_price })
            addView(ZStepper(activity).apply { id = R.id.dish_stepper })
        }
        val holder = RecommendedDishViewHolder(row, object : RecommendedDishViewHolder.RecommendedDishListener {
            override fun onDishVisible(id: String, positionInList: String, price: String, menuItemForWhichItIsRecommended: String?, item: MenuItemData?) {}
            override fun onItemClicked(item: MenuItemData?) {}
            override fun onSwitchClicked(item: MenuItemData?) {}
            override fun onItemViewed(item: MenuItemData) {}
            override fun addItem(data: MenuItemData, dataList: List<MenuItemData>?, position: Int, sourceForDishModification: String?) { steps.add("add ${data.name} at $position from $sourceForDishModification") }
            override fun removeItem(data: MenuItemData, position: Int, sourceForDishModification: String?) { steps.add("remove ${data.name} at $position") }
            override fun onMaxQuantityReached(itemId: String) { steps.add("max $itemId") }
        })
        val dish = MenuRecommendedItemDataV2(positionInRecommendationList = 2, sourceForDishModification = "recommendation", maxQuantity = 2).apply {
            id = "d1"; name = "Garlic Bread"; price = 149.0; discountPrice = "₹119"; currency = "₹"; count = 1
        }
        holder.bind(dish)

        assertEquals("Garlic Bread", row.findViewById<TextView>(R.id.dish_name).text.toString())
        assertEquals("₹149", row.findViewById<TextView>(R.id.recommended_dish_original_price).text.toString())
        assertEquals("₹119", row.findViewById<TextView>(R.id.recommended_dish_final_unit_price).text.toString())
        val stepper = row.findViewById<ZStepper>(R.id.dish_stepper)
        assertEquals("1", (stepper.getChildAt(1) as TextView).text.toString())
        (stepper as ViewGroup).getChildAt(2).performClick()
        stepper.getChildAt(0).performClick()
        stepper.setCount(2)
        stepper.getChildAt(2).performClick()
        assertEquals(listOf("add Garlic Bread at 2 from recommendation", "remove Garlic Bread at 2", "max d1"), steps)
        // Without a discount only the price shows.
        holder.bind(MenuRecommendedItemDataV2().apply { id = "d2"; name = "Dip"; price = 30.0; currency = "₹" })
        assertEquals(View.GONE, row.findViewById<View>(R.id.recommended_dish_original_price).visibility)
        assertEquals("₹30", row.findViewById<TextView>(R.id.recommended_dish_final_unit_price).text.toString())
    }
}
