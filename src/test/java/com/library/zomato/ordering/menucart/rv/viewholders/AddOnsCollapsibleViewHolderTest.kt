/*
 * Builds a bare row by hand, binds two hidden add-ons to AddOnsCollapsibleViewHolder, and checks
 * the count text, the stacked pictures and the tap callback. The row is assembled from views that
 * carry the ids the holder looks up, so no layout file is inflated. The listener appends to a list
 * that the last assertion reads.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.molecules.ZMultipleStackedImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "+N more add-ons" row: counts the hidden add-ons, stacks their pictures (a disabled one without colour) and reports a tap. */
@RunWith(RobolectricTestRunner::class)
class AddOnsCollapsibleViewHolderTest {

    @Test
    fun showsTheHiddenAddOnsAndReportsATap() {
        // Each callback is recorded as text, so one assertion can compare both the order and the
        // payload of the taps.
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = ConstraintLayout(activity).apply {
            // The root carries R.id.root, and a click on the row itself is what reports the tap,
            // not a click on the button.
            id = R.id.root
            addView(ZMultipleStackedImageView(activity).apply { id = R.id.stacked_images })
            addView(ZTextView(activity).apply { id = R.id.collapsibleButton })
        }
        val holder = AddOnsCollapsibleViewHolder(row, object : AddOnsCollapsibleViewHolder.AddOnsListener {
            // Only the remaining count is recorded, so the expected "tap 2" shows both that the
            // tap fired and that it carried the bound data.
            override fun onAddOnsCollapsibleClicked(pos: Int, item: AddOnsCollapsibleData) { taps.add("tap ${item.remainingItemsCount}") }
            override fun onAddOnsVisible(group: ZMenuGroup?, pos: Int, item: AddOnsCollapsibleData) {}
        })
        fun addOn(id: String, disabledText: String?) = MenuItemData().apply {
            // Each add-on gets one image whose URL points at the loopback address. A non-null
            // disabledText becomes the stepper's disabled text.
            setId(id); setStepper(StepperData().apply { this.disabledText = disabledText?.let { TextData(it) } }); setMedia(listOf(Media("image", ImageData("http://127.0.0.1:9/$id.png"))))
        }
        // The template is "+{count} more" with two remaining items, so the expected text is the
        // template with {count} replaced by 2.
        val data = AddOnsCollapsibleData(
            remainingItems = listOf(addOn("fries", null), addOn("cola", "Sold out")),
            collapseData = AddOnsCollapsibleData.CollapseData(TextData("+{count} more")),
        )
        holder.bind(data)

        assertEquals("+2 more", row.findViewById<TextView>(R.id.collapsibleButton).text.toString())
        val stacked = row.findViewById<ZMultipleStackedImageView>(R.id.stacked_images)
        assertEquals(2, stacked.childCount)
        // Index 0 is fries, which has no disabled text, so it has no colour filter. Index 1 is
        // cola, disabled with "Sold out", so a colour filter is expected on it.
        assertNull((stacked.getChildAt(0) as ImageView).colorFilter)
        assertNotNull((stacked.getChildAt(1) as ImageView).colorFilter)
        // The click goes to the root view, not to the collapsible button.
        row.performClick()
        assertEquals(listOf("tap 2"), taps)
    }
}
