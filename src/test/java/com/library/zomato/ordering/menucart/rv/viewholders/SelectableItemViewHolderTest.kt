/*
 * Builds a row with the five views the holder looks up by id and taps it three times, the last
 * time after setting selected directly. The listener records only the requested isChecked value.
 * The list therefore shows what each tap asks for, and that a tap by itself leaves selected
 * unchanged.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A selectable item: a tap asks for the opposite of its state, which changes only when the owner sets it. */
@RunWith(RobolectricTestRunner::class)
class SelectableItemViewHolderTest {

    @Test
    fun aTapAsksForTheOppositeState() {
        val requests = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = FrameLayout(activity).apply {
            addView(View(activity).apply { id = R.id.background_view })
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(ZTextView(activity).apply { id = R.id.subtitle })
            addView(ZIconFontTextView(activity).apply { id = R.id.tick })
            addView(ZTriangle(activity).apply { id = R.id.triangle_view })
        }
        val holder = SelectableItemViewHolder(row, object : SelectableItemViewHolder.OnItemSelectListener {
            override fun onItemCheckedChanged(position: Int, isChecked: Boolean) { requests.add(isChecked) }
        })
        row.performClick()
        // Had the first tap flipped selected, this second tap would ask for false; the expected
        // list has true twice.
        row.performClick()
        holder.selected = true
        row.performClick()
        // Trace: unselected gives true and true; after selected = true, the third tap gives false.
        assertEquals(listOf(true, true, false), requests)
    }
}
