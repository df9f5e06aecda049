/*
 * Builds the row as a real view from a Robolectric activity context and checks what setData writes
 * into its title and subtitle views. It also checks that a missing second subtitle leaves that
 * view hidden, and that both tap paths hand back the data object itself. Row taps and button taps
 * go to separate lists, so a tap that reached the wrong callback, or both, would show up.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A quick-nav order item row: shows the dish, and the row and its add button report taps with the shown dish. */
@RunWith(RobolectricTestRunner::class)
class QuickNavOrderItemViewTest {

    @Test
    fun showsTheDishAndReportsTapsWithIt() {
        val rowTaps = mutableListOf<QuickNavOrderItemData>()
        val buttonTaps = mutableListOf<QuickNavOrderItemData>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = QuickNavOrderItemView(activity, listener = object : QuickNavOrderItemView.QuickNavItemListener {
            override fun onItemClick(data: QuickNavOrderItemData) { rowTaps.add(data) }
            override fun onRightButtonClick(data: QuickNavOrderItemData) { buttonTaps.add(data) }
        })
        // Only subtitle1 is given, so the subtitle2 view is expected to be GONE.
        val data = QuickNavOrderItemData(title = "Paneer Tikka", subtitle1 = TextData("₹249"), rightButton = ButtonData().apply { text = "ADD" }, isEnabled = true)
        row.setData(data)

        assertEquals("Paneer Tikka", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("₹249", row.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.subtitle2).visibility)
        // The button is tapped first and the row second. single() fails on zero or on two entries,
        // so the button tap is not also passed on as a row tap.
        row.findViewById<View>(R.id.right_button).performClick()
        row.performClick()
        // assertSame checks identity, so the listener receives the very object given to setData.
        assertSame(data, buttonTaps.single())
        assertSame(data, rowTaps.single())
    }
}
