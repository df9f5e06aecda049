/*
 * Binds a customisation tab holder twice on the same root, first a selected Base tab and then an
 * unselected Toppings tab, and checks the title and triangle after the binds. A tap after the
 * second bind is expected to report toppings, so the click reaches the sheet with the data from
 * the latest bind, not the first.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tab of the customisation sheet: its title, its pointer when selected, and a tap tells the sheet which tab. */
@RunWith(RobolectricTestRunner::class)
class MenuCustomisationTabViewHolderTest {

    @Test
    fun showsTheTabAndATapTellsTheSheetTheLatestBoundTab() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The root carries the title, end icon and triangle ids, and the holder exposes titleView
        // and triangleView for the assertions.
        val root = LinearLayout(activity).apply {
            addView(ZTextView(activity).apply { id = R.id.title })
            addView(ZIconFontTextView(activity).apply { id = R.id.end_icon })
            addView(ZTriangle(activity).apply { id = R.id.triangle })
        }
        val tapped = mutableListOf<String?>()
        val holder = MenuCustomisationTabViewHolder(root, object : MenuCustomisationTabViewHolder.MenuCustomisationTabCommunicator {
            // Records only the tab id, enough to tell which bound tab the tap reported.
            override fun onTabClicked(tabData: MenuCustomisationTabRvData?) { tapped.add(tabData?.tabId) }
        })

        // With shouldShowTriangle = true the tab counts as selected, and its triangle pointer is
        // expected to be visible.
        holder.bind(MenuCustomisationTabRvData("base", ZTextData.create(22, TextData("Base")), null, null, null, shouldShowTriangle = true))
        assertEquals("Base", holder.titleView.text.toString())
        assertEquals(View.VISIBLE, holder.triangleView.visibility)
        // Rebound with shouldShowTriangle = false and no click in between, so the tap below is the
        // only one recorded.
        holder.bind(MenuCustomisationTabRvData("toppings", ZTextData.create(22, TextData("Toppings")), null, null, null, shouldShowTriangle = false))
        root.performClick()

        // The second bind is expected to hide the triangle that the first bind showed.
        assertEquals(View.GONE, holder.triangleView.visibility)
        assertEquals(listOf("toppings"), tapped)
    }
}
