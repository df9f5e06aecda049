/*
 * Checks the previous-order card through two binds of the same data followed by taps on one dish
 * row. The test expects two rows and no "see more" button. On the second row it taps plus, then
 * minus, then the row itself. The listener records the impression, the add, the remove and the tap
 * in one list. Because the same card is bound twice, the expected list also shows that neither
 * rows nor impressions are doubled.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.snippets.ZIconWithTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A previous-order card: one row a dish of the order, whose stepper adds one more of it to the cart through the menu's listener. */
@RunWith(RobolectricTestRunner::class)
class PreviousOrderViewHolderTest {

    @Test
    fun listsTheOrderedDishesAndAddsOneAgain() {
        // Each add and remove entry records the quantity, the dish name and the card id, so all
        // three arguments are checked.
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The header holds the title, images, the right action and a progress bar; the main
        // container holds the dish rows, the see-more button, the info bar and the bottom bar.
        val row = LinearLayout(activity).apply {
            addView(LinearLayout(activity).apply {
                id = R.id.header
                addView(ZTextView(activity).apply { id = R.id.title })
                addView(ZTextView(activity).apply { id = R.id.subtitle })
                addView(ZCircularImageView(activity).apply { id = R.id.image })
                addView(ZRoundedImageView(activity).apply { id = R.id.overlay_image })
                addView(ZTextView(activity).apply { id = R.id.overlay_text })
                addView(ZIconFontTextView(activity).apply { id = R.id.right_action_button })
                addView(ProgressBar(activity).apply { id = R.id.share_progress })
            })
            addView(LinearLayout(activity).apply {
                id = R.id.mainContainer
                addView(LinearLayout(activity).apply { id = R.id.item_container })
                addView(ZButton(activity).apply { id = R.id.seemore_button })
                addView(ZIconWithTextView(activity).apply { id = R.id.info_bar })
                addView(ZSeparator(activity).apply { id = R.id.button_separator })
                addView(LinearLayout(activity).apply {
                    id = R.id.bottom_container
                    addView(ZTextView(activity).apply { id = R.id.dish_original_price })
                    addView(ZStepper(activity).apply { id = R.id.action_button })
                })
            })
        }
        // Only the add, remove, row-tap and impression callbacks are recorded.
        val holder = PreviousOrderViewHolder(row, object : PreviousOrderViewHolder.ItemsCardListener {
            override fun onOrderAddClicked(items: List<OrderItem>, id: String) {}
            override fun onOrderRemoveClicked(items: List<OrderItem>, id: String) {}
            override fun onOrderItemAddClicked(items: MenuItemData, orderItem: OrderItem, qty: Int, id: String) { events.add("add $qty ${items.name} on $id") }
            override fun onOrderItemRemoveClicked(items: MenuItemData, qty: Int, id: String) { events.add("remove $qty ${items.name} on $id") }
            override fun orderItemRightAction(data: IconData?, position: Int) {}
            override fun orderItemHeaderImageClicked(data: ActionItemData?) {}
            override fun onIndividualItemCardTapped(menuItemData: MenuItemData, orderItem: OrderItem) { events.add("tapped ${orderItem.item_name}") }
            override fun trackItemCardImpression(data: ItemsCardRVData) { events.add("seen ${data.id}") }
        })
        // Every ordered line has quantity 2, and every menu dish has count 1.
        fun ordered(id: String, name: String) = OrderItem().apply { item_id = id; item_name = name; quantity = 2 }
        fun dish(id: String, name: String) = MenuItemData().apply { setId(id); setName(name); setCount(1) }
        val card = ItemsCardRVData(
            id = "card1",
            porItems = listOf(ordered("d1", "Dal Makhani"), ordered("d2", "Butter Naan")),
            menuItems = listOf(dish("d1", "Dal Makhani"), dish("d2", "Butter Naan")),
            version = Version.V2,
            header = ItemsCardRVData.Header(titleData = TextData("Your last order")),
        )
        // The same card is bound twice on purpose: the assertions expect two rows, not four, and a
        // single impression.
        holder.bind(card)
        holder.bind(card)

        assertEquals("Your last order", row.findViewById<TextView>(R.id.title).text.toString())
        val rows = row.findViewById<ViewGroup>(R.id.item_container)
        // Two ordered dishes are expected to give two rows.
        assertEquals(2, rows.childCount)
        // With only two dishes, the see-more button is expected to be GONE.
        assertEquals(View.GONE, row.findViewById<View>(R.id.seemore_button).visibility)
        val naan = rows.getChildAt(1)
        assertEquals("Butter Naan", naan.findViewById<TextView>(R.id.titleTextView).text.toString())
        val stepper = naan.findViewById<ZStepper>(R.id.dish_stepper)
        assertEquals(View.VISIBLE, stepper.visibility)
        // Tapping plus and then minus is expected to report quantity 1 each time, even though the
        // order line's quantity is 2.
        stepper.getChildAt(2).performClick()
        stepper.getChildAt(0).performClick()
        // A tap on the row itself is expected to reach onIndividualItemCardTapped with the row's
        // order item.
        naan.performClick()
        // "seen card1" comes first and only once, even though bind ran twice.
        assertEquals(listOf("seen card1", "add 1 Butter Naan on card1", "remove 1 Butter Naan on card1", "tapped Butter Naan"), events)
    }
}
