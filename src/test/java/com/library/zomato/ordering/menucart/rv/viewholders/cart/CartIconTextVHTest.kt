/*
 * Builds the row from three views with the ids the holder reads and taps it before and after a
 * section is assigned. The listener keeps each section it receives, so the list size and content
 * show which taps were handed on.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.cart.CarIconTextSectionData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's "add more items" row: a tap hands its section to the cart, and is ignored before a section is set. */
@RunWith(RobolectricTestRunner::class)
class CartIconTextVHTest {

    @Test
    fun aTapHandsTheSectionOn() {
        val sections = mutableListOf<CarIconTextSectionData>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            addView(ZIconFontTextView(activity).apply { id = R.id.icon })
            addView(ZTextView(activity).apply { id = R.id.tv_add_more })
            addView(ZIconFontTextView(activity).apply { id = R.id.right_icon })
        }
        val holder = CartIconTextVH(row, object : CartIconTextVH.SectionClickListener {
            override fun onSectionClick(section: CarIconTextSectionData) { sections.add(section) }
        })
        // No section has been set yet, so this tap must produce no callback.
        row.performClick()
        assertEquals(0, sections.size)

        val section = CarIconTextSectionData()
        holder.section = section
        // Setting the section field directly, with no bind, is enough for the next tap to hand on
        // that same object.
        row.performClick()
        assertEquals(listOf(section), sections)
    }
}
