/*
 * Binds the menu's hero rail holder to two dishes and checks that it adds one card per dish, in
 * list order, to the scroll container inside the horizontal scroll view. It then taps the plus on
 * the second card's stepper and expects the interaction's add callback to receive that card's
 * snippet. The rail is built by hand and holds only the scroll view and its container.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextType38View
import com.zomato.ui.lib.utils.HorizontalScrollViewWithScrollListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The menu's hero rail, under the app's theme: one card a dish, whose plus goes to the rail's interaction. */
@RunWith(RobolectricTestRunner::class)
class HeroRailViewHolderTest {

    @Test
    fun showsACardADishAndItsPlusAddsIt() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Cards are expected to be added to this container, so the test keeps a reference to it
        // and reads its children back later.
        val scrollContainer = LinearLayout(activity).apply { id = R.id.scroll_container }
        val rail = LinearLayout(activity).apply {
            addView(HorizontalScrollViewWithScrollListener(activity).apply { id = R.id.hsv; addView(scrollContainer) })
        }
        val holder = HeroRailViewHolder(rail, object : ImageTextType38View.ImageTextType38Interaction {
            override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {}
            // Only adds are recorded, tagged with the snippet's title text; the other interactions
            // are ignored.
            override fun onMenuItemAddClicked(data: ImageTextSnippetDataType38?) { events.add("add ${data?.titleData?.text}") }
            override fun onMenuItemRemoveClicked(data: ImageTextSnippetDataType38?) {}
            override fun onMenuItemBookmarkClicked(data: ImageTextSnippetDataType38?) {}
        })
        val names = listOf("Paneer Tikka", "Chicken Biryani")
        // Each dish gets the id h0 or h1 and an empty description; the names are what the cards
        // are expected to show as their titles.
        holder.bind(HeroRailRVData(names.mapIndexed { i, name -> MenuItemData().apply { setId("h$i"); setName(name); setDesc("") } }))

        // Reads dish_title from every child in order, so the card count and order must match names
        // exactly: two cards, Paneer Tikka and then Chicken Biryani.
        assertEquals(names, (0 until scrollContainer.childCount).map { scrollContainer.getChildAt(it).findViewById<TextView>(R.id.dish_title).text.toString() })
        (scrollContainer.getChildAt(1).findViewById<ZStepper>(R.id.dish_stepper).getChildAt(2)).performClick()
        // By the expected event, the stepper's third child acts as its plus, and the tap on card 1
        // reaches the add callback with that card's dish.
        assertEquals(listOf("add Chicken Biryani"), events)
    }
}
