/*
 * Builds the address snippet row by hand, binds a location with both actions, taps them, and then
 * rebinds one without actions to check that the buttons hide. Both listener callbacks append to
 * one list. The final assertion therefore checks that each tap reached the right callback and in
 * which order. The rebind comes after the taps, so the list also shows that hiding the buttons
 * sends no callbacks of its own.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.SelectedLocationData
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The cart's address snippet: shows where the order goes, and its change and action taps reach the cart. */
@RunWith(RobolectricTestRunner::class)
class AddressSnippetViewHolderTest {

    @Test
    fun showsTheAddressAndReportsItsTaps() {
        val taps = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val row = LinearLayout(activity).apply {
            id = R.id.container
            addView(LinearLayout(activity).apply {
                id = R.id.location_container
                addView(ZIconFontTextView(activity).apply { id = R.id.title_icon_font })
                addView(ZTextView(activity).apply { id = R.id.title })
                addView(ZTextView(activity).apply { id = R.id.subtitle })
                addView(ZTextView(activity).apply { id = R.id.disclaimer })
                addView(ZIconFontTextView(activity).apply { id = R.id.change_button })
            })
            addView(SushiButton(activity).apply { id = R.id.action_button })
        }
        val holder = AddressSnippetViewHolder(row, object : AddressSnippetViewHolder.LocationActionListener {
            override fun onLocationChangeClicked() { taps.add("change") }
            override fun onLocationActionClicked() { taps.add("action") }
        })
        // titlePrefix and title are expected to be joined with one space. secondaryAction, not
        // primaryAction, is expected to label the action button.
        holder.bind(SelectedLocationData(title = "Home, 12 Park Street", titlePrefix = "Delivering to", subtitle = TextData("25 mins"),
            primaryAction = "Change", secondaryAction = "Add instructions"))

        assertEquals("Delivering to Home, 12 Park Street", row.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("25 mins", row.findViewById<TextView>(R.id.subtitle).text.toString())
        assertEquals("Add instructions", row.findViewById<TextView>(R.id.action_button).text.toString())
        // The change icon is expected to report onLocationChangeClicked, and the action button
        // onLocationActionClicked.
        row.findViewById<View>(R.id.change_button).performClick()
        row.findViewById<View>(R.id.action_button).performClick()
        // The same holder is rebound without a subtitle or actions. Both buttons are expected to
        // go GONE, so a reused row shows none of the earlier location's buttons.
        holder.bind(SelectedLocationData(title = "Office", titlePrefix = "Delivering to"))
        assertEquals(View.GONE, row.findViewById<View>(R.id.change_button).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.action_button).visibility)
        // Only the taps made before the rebind are recorded, and the expected list has exactly one
        // of each.
        assertEquals(listOf("change", "action"), taps)
    }
}
