/*
 * Checks the previous-order rail when it holds more dishes than its limit. With three dishes and
 * maxLimit 2, the test expects two dish rows and then a "+N more" row. Tapping that row must make
 * the rail list all three dishes. The listener records only single-dish add and remove callbacks.
 * The test taps the plus on one dish after the rail has been opened up.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's previous-order rail: its first dishes and a "+N more" row that shows the rest; a dish's plus adds it again. */
@RunWith(RobolectricTestRunner::class)
class PreviousOrderViewHolder2Test {

    @Test
    fun showsTheFirstDishesThenAllAndAddsOneAgain() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rail = LinearLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.header
                addView(ZTextView(activity).apply { id = R.id.title })
                addView(ZTextView(activity).apply { id = R.id.subtitle })
            })
            addView(LinearLayout(activity).apply {
                id = R.id.mainContainer
                addView(LinearLayout(activity).apply { id = R.id.item_container })
                addView(ZSeparator(activity).apply { id = R.id.separator })
                addView(LinearLayout(activity).apply {
                    id = R.id.bottom_container
                    addView(ZTextView(activity).apply { id = R.id.dish_original_price })
                    addView(ZStepper(activity).apply { id = R.id.action_button })
                })
            })
        }
        val holder = PreviousOrderViewHolder2(rail, object : PreviousOrderViewHolder2.PreviousOrderListener {
            override fun onPreviousOrderAddClicked(items: List<OrderItem>, tracking: String?) {}
            override fun onPreviousOrderRemoveClicked(items: List<OrderItem>, tracking: String?) {}
            override fun onPreviousOrderItemAddClicked(item: MenuItemData, orderItem: OrderItem?, position: Int) { events.add("add ${item.name}") }
            override fun onPreviousOrderItemRemoveClicked(item: MenuItemData, position: Int) { events.add("remove ${item.name}") }
        })
        // Dish ids are built as "d" plus the index, so the order item and the menu item for the
        // same name share an id.
        val names = listOf("Dal Makhani", "Butter Naan", "Jeera Rice")
        // maxLimit is 2 with three dishes, so 3 − 2 = 1 dish is left for the "more" row.
        holder.bind(PreviousOrderRailRVData(
            porItems = names.mapIndexed { i, name -> OrderItem().apply { item_id = "d$i"; item_name = name; quantity = 1 } },
            menuItems = names.mapIndexed { i, name -> MenuItemData().apply { setId("d$i"); setName(name) } },
            version = Version.V2,
            header = ItemsCardRVData.Header(titleData = TextData("Order again")),
            maxLimit = 2,
        ))

        assertEquals("Order again", holder.title.text.toString())
        val rows = rail.findViewById<ViewGroup>(R.id.item_container)
        // Child 2 is the "more" row, found through its own title view; "+ 1 more item" states the
        // one hidden dish.
        assertEquals("+ 1 more item", (rows.getChildAt(2).findViewById<TextView>(R.id.title)).text.toString())
        rows.getChildAt(2).performClick()
        // After the tap, every child must be a dish row whose titleTextView shows the names in
        // order; the "more" row is gone and all three dishes are listed.
        assertEquals(names, (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.titleTextView).text.toString() })
        // Index 2 of the dish stepper is the plus button; row 1 is Butter Naan.
        rows.getChildAt(1).findViewById<ZStepper>(R.id.dish_stepper).getChildAt(2).performClick()
        // Only the single-dish add callback fires, and it carries the dish's name.
        assertEquals(listOf("add Butter Naan"), events)
    }
}
