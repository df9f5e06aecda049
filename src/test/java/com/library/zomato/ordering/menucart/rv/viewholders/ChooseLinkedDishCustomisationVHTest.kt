/*
 * Drives ChooseLinkedDishRenderer the way a list would: it creates a holder, binds it twice, and
 * then checks the strips and the callbacks a tap sends. The renderer's listener records
 * impressions and check changes in one list. The expected order shows one impression despite the
 * two binds, and the uncheck of the old choice coming before the check of the new one.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishCustomisationData
import com.library.zomato.ordering.menucart.linkeddish.ChooseLinkedDishItemData
import com.library.zomato.ordering.menucart.rv.renderers.ChooseLinkedDishRenderer
import com.library.zomato.ordering.views.ZCheckableStripWithMultipleImages
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The linked-dish section of the customisation sheet: one strip per dish, and a tap moves the choice. */
@RunWith(RobolectricTestRunner::class)
class ChooseLinkedDishCustomisationVHTest {

    @Test
    fun showsTheDishesAndReportsTheChangedChoice() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val renderer = ChooseLinkedDishRenderer(object : ChooseLinkedDishRenderer.Listener {
            override fun onLinkedDishImpression(data: ChooseLinkedDishCustomisationData) { events.add("shown") }
            override fun onLinkedDishChecked(itemId: String) { events.add("checked $itemId") }
            override fun onLinkedDishUnchecked(itemId: String) { events.add("unchecked $itemId") }
        })
        // The holder comes from the renderer itself, so its view is the renderer's own layout
        // rather than one built by hand.
        val holder = renderer.createViewHolder(FrameLayout(activity))
        val data = ChooseLinkedDishCustomisationData(items = listOf(
            ChooseLinkedDishItemData(itemId = "half", title = "Half", price = "₹120"),
            ChooseLinkedDishItemData(itemId = "full", title = "Full", price = "₹200", strikeOffPrice = "₹240", isChecked = true),
        ))
        renderer.bindView(data, holder)
        // The same data is bound a second time. The strips are expected not to double, and the
        // impression to be reported only once.
        renderer.bindView(data, holder)

        val group = holder.itemView.findViewById<ViewGroup>(R.id.radio_group)
        // Each child of the radio group wraps a checkable strip, and the !! fails the test if one
        // is missing.
        val strips = (0 until group.childCount).map { (group.getChildAt(it) as ZCheckableStripWithMultipleImages).checkableStrip!! }
        assertEquals(listOf("Half", "Full"), strips.map { it.primaryText.toString() })
        // When a strike-off price is given, the secondary text is expected to be the strike-off
        // price and then the price, joined by a space.
        assertEquals("₹240 ₹200", strips[1].secondaryText.toString())
        assertEquals(listOf(false, true), strips.map { it.isChecked })

        // Half is tapped while Full is checked, so the choice moves from Full to Half.
        strips[0].performClick()
        assertEquals(listOf("shown", "unchecked full", "checked half"), events)
        // The strip that was previously checked must also show as unchecked, not only be reported
        // as unchecked.
        assertFalse(strips[1].isChecked)
    }
}
