/*
 * Checks that the station-choosing page recolours its toolbar and the window's status bar once its
 * app bar has scrolled out of view. It also checks that the toolbar is left alone when the list
 * holds no stations. Each test hosts the page in a bare activity and lays it out at a fixed size.
 * It then fills the adapter, drives the app bar's behavior directly as if the list were dragged,
 * and only then reads the colours.
 */
package com.application.zomato.trainOrdering.chooseStationPage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The station page's toolbar and status bar take the collapsed colour once its app bar has scrolled away. */
@RunWith(RobolectricTestRunner::class)
class ChooseStationFragmentTest {

    private fun collapse(stations: Int): Pair<AppCompatActivity, ChooseStationFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ChooseStationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView() as CoordinatorLayout
        // Measuring and laying out the root at 480 by 800 gives the coordinator and its app bar
        // real heights, so the pre-scroll has a range to move through.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        repeat(stations) { page.adapter!!.items.add(object : UniversalRvData {}) }
        // The list is dragged up: the app bar scrolls away before the list does.
        val appBar = root.findViewById<AppBarLayout>(R.id.app_bar_layout)
        val behavior = (appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior
        // The upward drag of 1000 pixels is offered to the app bar before the list; the two-int
        // consumed array is filled by the behavior and not read here.
        behavior.onNestedPreScroll(root, appBar, root.findViewById(R.id.recycler_view), 0, 1000, IntArray(2), ViewCompat.TYPE_TOUCH)
        return activity to page
    }

    @Test
    fun collapsingTheAppBarPaintsTheToolbarAndStatusBar() {
        val (activity, page) = collapse(stations = 2)
        assertEquals(Color.WHITE, (page.toolbar.background as ColorDrawable).color)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
    }

    @Test
    fun withoutStationsTheToolbarKeepsItsLook() {
        val (_, page) = collapse(stations = 0)
        // With no stations the same drag leaves the toolbar with no background at all, so the
        // recolouring depends on the list having items.
        assertNull(page.toolbar.background)
    }
}
