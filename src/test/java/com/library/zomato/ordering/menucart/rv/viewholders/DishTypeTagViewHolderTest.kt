/*
 * Checks the menu's dish filter pill through its renderer: createViewHolder builds the holder from
 * a bare parent, and bindView fills it from a DishTagData that wraps a filter item. The test binds
 * an applied filter, checks the text and icons and taps the row, then rebinds the same holder with
 * an unapplied filter and expects the cross to be hidden.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A dish filter pill of the menu: its name, a cross only while applied, and a tap hands the filter to the menu. */
@RunWith(RobolectricTestRunner::class)
class DishTypeTagViewHolderTest {

    @Test
    fun showsTheFilterAndReportsATap() {
        val tapped = mutableListOf<String?>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Records the id of each tapped filter, so the assertion shows which bound item the row
        // reported.
        val renderer = DishTypeTagVR(object : DishTypeTagViewHolder.DishTagClickListener {
            override fun onDishTagClicked(filterItem: FilterObject.FilterItem) { tapped.add(filterItem.filterID) }
        })
        val holder = renderer.createViewHolder(FrameLayout(activity))
        // With isApplied = true the cross icon is expected to be visible, while the image view
        // stays gone.
        renderer.bindView(DishTypeTagVR.DishTagData(FilterObject.FilterItem(filterID = "veg", textData = TextData("Veg"), isApplied = true), null), holder)

        assertEquals("Veg", holder.tagText.text.toString())
        assertEquals(View.VISIBLE, holder.tagicon.visibility)
        assertEquals(View.GONE, holder.tagImage.visibility)
        holder.itemView.performClick()
        assertEquals(listOf("veg"), tapped)

        // The same holder is rebound with isApplied left at its default, and the cross is expected
        // to be gone, so a bind has to reset the icon and not keep the earlier state.
        renderer.bindView(DishTypeTagVR.DishTagData(FilterObject.FilterItem(filterID = "egg", textData = TextData("Egg")), null), holder)
        assertEquals(View.GONE, holder.tagicon.visibility)
    }
}
