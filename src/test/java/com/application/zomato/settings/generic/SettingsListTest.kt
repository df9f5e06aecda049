/*
 * Hosts a ListToolbarFragment subclass in a plain FragmentActivity. Rows go in as
 * NitroListItemData under the UI_DATA argument key. Taps come back through getItemCallback, which
 * the subclass answers with itself, so onItemClicked records each tapped row's id in order.
 */
package com.application.zomato.settings.generic

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.settings.generic.data.NitroListItemData
import com.application.zomato.settings.generic.fragments.ListToolbarFragment
import com.application.zomato.settings.generic.interfaces.ListItemCallback
import com.application.zomato.settings.generic.interfaces.NitroItemActionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A settings list screen shows the rows handed in its arguments; a clickable row reports its taps,
 * a row that is not clickable does not, and the toolbar's back arrow closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsListTest {
    /**
     * Serves as its own item callback, keeping the id of each row the list reports as clicked.
     */
    class ReasonsFragment : ListToolbarFragment(), NitroItemActionCallback {
        val tapped = mutableListOf<Int>()
        override fun getItemCallback(): ListItemCallback = this
        override fun onItemClicked(nitroListItemData: NitroListItemData) { tapped.add(nitroListItemData.id) }
    }

    @Test
    fun rowsFromTheArgumentsAreShownAndReportTheirTaps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReasonsFragment()
        // Only this row sets isClickable; the second row is left as constructed.
        val open = NitroListItemData("Privacy", "", 3).apply { isClickable = true }
        val closed = NitroListItemData("Other", "later", 6)
        fragment.arguments = Bundle().apply { putParcelableArrayList("UI_DATA", arrayListOf(open, closed)) }
        // commit is asynchronous, so the idle below is what runs the transaction; the back-stack
        // entry is what the back arrow later closes.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack("list").commit()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_items)
        // The list is laid out by hand so its rows exist as children to read and click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        assertEquals("Privacy", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("later", list.getChildAt(1).findViewById<TextView>(R.id.subtitle).text.toString())

        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        // Rows with ids 3 and 6 are both tapped, but only the clickable row's id 3 is reported.
        assertEquals(listOf(3), fragment.tapped)

        fragment.getToolbar().findViewById<android.view.View>(R.id.toolbar_left_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the back arrow the fragment is either still being removed or already detached,
        // depending on how far the pop has run.
        assertTrue(fragment.isRemoving || !fragment.isAdded)
    }
}
