/*
 * Binds a section of two bundles to BundledSectionViewHolder over a hand-made row. It checks the
 * title, the cards added under the horizontal scroll view, their shared height and the pick
 * callback. The holder is expected to place one container inside the scroll view, with one card
 * per bundle in list order.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledSectionData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A bundled customisation section: one card per bundle, all of one height, and a tap on a card picks that bundle. */
@RunWith(RobolectricTestRunner::class)
class BundledSectionViewHolderTest {

    @Test
    fun cardsShowTheBundlesAndATapPicksOne() {
        // Every bundle the listener reports is kept, so the test can check how many picks arrived
        // and which object each one was.
        val picked = mutableListOf<MenuCustomisationBundledItemData?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The section row: a titled box holding the horizontal row of cards.
        val row = ConstraintLayout(activity).apply {
            id = R.id.base_container
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(HorizontalScrollView(activity).apply { id = R.id.horizontal_scroll_view })
        }
        val holder = BundledSectionViewHolder(row, object : BundledSectionViewHolder.BundledSectionListener {
            override fun onBundledItemClicked(item: MenuCustomisationBundledItemData?) { picked.add(item) }
            override fun onSectionSelected(section: MenuCustomisationBundledSectionData?) {}
        })
        // The first constructor argument is null for both bundles. Meal starts selected and combo
        // does not.
        val meal = MenuCustomisationBundledItemData(null, TextData("Meal"), TextData("Burger, fries and a drink"), isSelected = true)
        val combo = MenuCustomisationBundledItemData(null, TextData("Combo"), TextData("Two burgers"))
        holder.bind(MenuCustomisationBundledSectionData(TextData("Make it a meal"), listOf(meal, combo), 12f))

        assertEquals("Make it a meal", row.findViewById<TextView>(R.id.title).text.toString())
        // A HorizontalScrollView holds a single child, so the cards live inside that child
        // ViewGroup.
        val cards = (row.findViewById<HorizontalScrollView>(R.id.horizontal_scroll_view).getChildAt(0) as ViewGroup)
        assertEquals(2, cards.childCount)
        // Card index 1 is expected to be combo, because cards follow the order of the bound list.
        assertEquals("Combo", cards.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())
        // calculatedHeight is written back onto each bundle's data. Equal values show that both
        // cards share one height even though their descriptions differ in length.
        assertEquals(meal.calculatedHeight, combo.calculatedHeight)
        // The tap goes to the second card, which is not the selected one.
        cards.getChildAt(1).performClick()
        // assertSame checks that the listener received the very object that was bound, and
        // single() checks that exactly one pick was reported.
        assertSame(combo, picked.single())
    }
}
