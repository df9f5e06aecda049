/*
 * Lays a MenuFab out full-screen in a plain Activity, gives it one section and one group, and taps
 * through its popup list. Each onItemClick is recorded with its position and whether the popup was
 * still showing at that moment.
 */
package com.library.zomato.ordering.fab

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The menu's floating button: its list opens on a tap, a collapsed group opens in place, and a tapped section reaches the page once the list has closed. */
@RunWith(RobolectricTestRunner::class)
class MenuFabTest {

    @Test
    fun tappedSectionReachesThePageAfterTheListCloses() {
        val heard = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fab = MenuFab(activity)
        activity.setContentView(fab, ViewGroup.LayoutParams(1080, 1920))
        val group = MenuFab.FabListDataV2("g", "Combos", 4, firstItemMenuID = "g")
        fab.setData(listOf(MenuFab.FabListData("s1", "Starters", 3), group), object : MenuFabHost.FabListener {
            override fun expandItem(data: MenuFab.FabListDataV2) {}
            override fun onItemClick(fabListData: MenuFab.FabListData, position: Int) { heard.add("${fabListData.name} $position open=${fab.fabPopup?.isShowing}") }
            override fun onItemSelected(fabListData: MenuFab.FabListData, position: Int, scrollTop: Boolean) {}
        })

        (fab.getChildAt(1) as TextView).performClick()
        // The popup's list gets no layout pass of its own here, so it is measured and laid out by
        // hand; without that, findViewHolderForAdapterPosition would find no rows to tap.
        val list: RecyclerView = fab.fabPopup!!.recyclerView
        assertEquals(View.VISIBLE, list.visibility)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)

        // The collapsed group opens in place instead of being reported.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Idling the main looper runs any work posted by the group's tap before its collapsed
        // state is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(false, group.isCollapsed)
        assertEquals(emptyList<String>(), heard)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // open=false shows the popup was dismissed before onItemClick ran; 0 is the section's
        // place in the list given to setData.
        assertEquals(listOf("Starters 0 open=false"), heard)
    }
}
