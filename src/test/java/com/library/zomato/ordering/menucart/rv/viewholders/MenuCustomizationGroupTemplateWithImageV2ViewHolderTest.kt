/*
 * Binds a customisation group card with an image twice on the same root: first an available
 * thin-crust item with a subtitle, then a pan item that Gson reads with is_visible false and a
 * disabled_text. The test checks the title and subtitle after binding and taps the root after each
 * bind. It expects a select for the first item and an unavailable report for the second, in that
 * order.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A customisation group card with an image: an available group is picked on a tap, an unavailable one shows why and reports the tap as unavailable. */
@RunWith(RobolectricTestRunner::class)
class MenuCustomizationGroupTemplateWithImageV2ViewHolderTest {

    @Test
    fun aTapPicksAnAvailableGroupOnly() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The root itself is the click target; the title, the subtitle and the two images are its
        // children.
        val root = ConstraintLayout(activity).apply { id = R.id.root_container }
        listOf(R.id.title, R.id.subtitle).forEach { root.addView(ZTextView(activity).apply { id = it }) }
        listOf(R.id.prefix_image, R.id.image).forEach { root.addView(ZRoundedImageView(activity).apply { id = it }) }
        // Selects and unavailable reports are recorded with the item's id; a dismiss is recorded
        // too, but none is expected.
        val holder = MenuCustomizationGroupTemplateWithImageV2ViewHolder(root, object : MenuCustomizationGroupTemplateWithImageV2ViewHolder.Communicator {
            override fun onGroupSelected(groupData: MenuCustomizationGroupTemplateWithImageV2Data) { events.add("selected ${groupData.zMenuItem.id}") }
            override fun onGroupUnavailable(groupData: MenuCustomizationGroupTemplateWithImageV2Data) { events.add("unavailable ${groupData.zMenuItem.id}") }
            override fun onGroupDismissed() { events.add("dismissed") }
        })
        val gson = Gson()
        // The two-argument form takes the item and a subtitle, and the subtitle text is expected
        // to appear as given.
        holder.bind(MenuCustomizationGroupTemplateWithImageV2Data(gson.fromJson("""{"id":"thin","name":"Thin crust"}""", ZMenuItem::class.java), TextData("Crispy base")))
        assertEquals("Thin crust", root.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Crispy base", root.findViewById<TextView>(R.id.subtitle).text.toString())
        root.performClick()

        // No subtitle is passed; is_visible false makes the group unavailable, and disabled_text
        // is expected in the subtitle slot instead.
        holder.bind(MenuCustomizationGroupTemplateWithImageV2Data(gson.fromJson("""{"id":"pan","name":"Pan","is_visible":false,"disabled_text":{"text":"Sold out"}}""", ZMenuItem::class.java)))
        assertEquals("Sold out", root.findViewById<TextView>(R.id.subtitle).text.toString())
        root.performClick()
        // Neither tap is expected to produce a dismissed event.
        assertEquals(listOf("selected thin", "unavailable pan"), events)
    }
}
