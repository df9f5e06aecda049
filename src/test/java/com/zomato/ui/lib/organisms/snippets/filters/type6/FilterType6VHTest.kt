/*
 * Robolectric test that binds two pills to a filter view and finds the flexbox of pill views by
 * id. It then taps the first pill and its cross and checks the pill data's isApplied flag, the
 * cross's visibility and the callback. The view changes the bound PillData in place, so the test
 * reads veg.isApplied directly.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.FlexboxLayoutWithMaxLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Filter pills: a tap applies a pill, shows its cross and tells the host; a tap on the cross removes it; a disabled pill takes no taps. */
@RunWith(RobolectricTestRunner::class)
class FilterType6VHTest {

    @Test
    fun tappingAPillTogglesItAndTellsTheHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<Any?>()
        val view = FilterType6VH(activity, interaction = object : FilterType6VH.Interaction {
            override fun onPillClicked(data: Any?) { clicked.add(data) }
        })
        activity.setContentView(view)
        // The first pill has a cross icon, while the second is disabled and has none, which the
        // last assertion relies on.
        val veg = PillData(id = "veg", titleData = TextData("Pure veg"), crossIcon = IconData(code = "e90f"))
        val rated = PillData(id = "rated", titleData = TextData("Rated 4+"), isDisabled = true)
        view.setData(FilterDataType6(items = listOf(veg, rated), sectionCount = 1))

        val pills = view.findViewById<FlexboxLayoutWithMaxLines>(R.id.pills_flexbox)
        assertEquals(2, pills.childCount)
        // Each pill view is expected to be a LinearLayout whose child 0 is the title text and
        // whose child 1 is the cross.
        val vegPill = pills.getChildAt(0) as LinearLayout
        assertEquals("Pure veg", (vegPill.getChildAt(0) as TextView).text.toString())
        val cross = vegPill.getChildAt(1)
        assertEquals(View.GONE, cross.visibility)

        vegPill.performClick()
        assertEquals(true, veg.isApplied)
        assertEquals(View.VISIBLE, cross.visibility)
        // assertSame checks that the callback gets the very PillData that was bound, and single()
        // checks that the tap fired it exactly once.
        assertSame(veg, clicked.single())

        // A tap on the cross is expected to clear isApplied and hide the cross again, and the
        // clicked list is not checked after it.
        cross.performClick()
        assertEquals(false, veg.isApplied)
        assertEquals(View.GONE, cross.visibility)
        assertFalse(pills.getChildAt(1).isClickable)
    }
}
