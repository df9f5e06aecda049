/*
 * Builds a MaxHeightRecyclerView from an attribute set holding rvMaxHeight and measures it,
 * showing the cap wins over both its minimum height and a looser AT_MOST limit.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.MaxHeightRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A list capped by its XML height attribute, read through StyleableAttrs' fixed attr ids. */
@RunWith(RobolectricTestRunner::class)
class MaxHeightRecyclerViewTest {

    @Test
    fun xmlMaxHeightCapsTheMeasuredHeight() {
        // Slot 0 of StyleableAttrs.maxHeightAttrs must equal the generated rvMaxHeight id for the
        // XML value below to be found.
        assertEquals(StyleableAttrs.maxHeightAttrs[0], R.attr.rvMaxHeight)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.rvMaxHeight, "120px").build()
        val list = MaxHeightRecyclerView(activity, attrs)
        list.minimumHeight = 500
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        // The minimum of 500 and the AT_MOST 800 would both allow more, yet the measured height is
        // the 120px cap.
        assertEquals(120, list.measuredHeight)
    }
}
