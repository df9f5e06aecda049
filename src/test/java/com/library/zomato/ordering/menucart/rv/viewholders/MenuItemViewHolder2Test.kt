/*
 * Checks an option card with an image through two binds on one holder, each followed by a tap on
 * the root. The listener records three callbacks: the bind callback, the pick, and the unavailable
 * tap. The expected list shows two things. The bind callback fires during bind, before any tap. A
 * card bound with isEnabled = false turns its tap into the unavailable callback instead of a pick.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.google.gson.Gson
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A customisation option card with an image: its name and price, a tap picks it, and an unavailable card takes no pick. */
@RunWith(RobolectricTestRunner::class)
class MenuItemViewHolder2Test {

    @Test
    fun showsTheOptionAndATapPicksIt() {
        val events = mutableListOf<String>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = ConstraintLayout(activity).apply { id = R.id.rootContainer }
        // Six text views and two image views are added flat under one ConstraintLayout; the
        // assertions then read them through the holder's own fields.
        listOf(R.id.title, R.id.subtitle, R.id.discountedPrice, R.id.originalPriceTag, R.id.currentPriceTag, R.id.tagview)
            .forEach { root.addView(ZTextView(activity).apply { id = it }) }
        listOf(R.id.selectedImageContainer, R.id.unselectedImageContainer)
            .forEach { root.addView(ZRoundedImageView(activity).apply { id = it }) }
        root.addView(View(activity).apply { id = R.id.imageDummyContainer })
        // Each callback records a distinct word plus the item id, so the final list shows which
        // path a tap took.
        val holder = MenuItemViewHolder2(root, object : MenuItemViewHolder2.MenuItemCommunicator {
            override fun onItemSelected(data: MenuCustomisationGroupTemplateWithImage1Data) { events.add("picked ${data.zMenuItem.id}") }
            override fun onClicked() { events.add("unavailable") }
            override fun onItemBound(data: MenuCustomisationGroupTemplateWithImage1Data) { events.add("bound ${data.zMenuItem.id}") }
        })
        val gson = Gson()
        val regular = gson.fromJson("""{"id":"regular","name":"Regular","price":149,"currency":"₹"}""", ZMenuItem::class.java)
        // This bind is expected to record "bound regular" before any tap.
        holder.bind(MenuCustomisationGroupTemplateWithImage1Data(regular))

        assertEquals("Regular", holder.title.text.toString())
        assertEquals(View.VISIBLE, holder.unselectedImageContainer.visibility)
        // An unselected card is expected to show the unselected image and keep the selected one
        // INVISIBLE, which is hidden but still takes up layout space.
        assertEquals(View.INVISIBLE, holder.selectedImageContainer.visibility)
        root.performClick()

        val large = gson.fromJson("""{"id":"large","name":"Large","price":249,"is_visible":false}""", ZMenuItem::class.java)
        // isEnabled = false marks this card as not pickable, so the tap that follows must reach
        // onClicked and not onItemSelected.
        holder.bind(MenuCustomisationGroupTemplateWithImage1Data(large, isEnabled = false))
        root.performClick()
        // The expected order is: each bind's callback, then the tap that followed it, with "picked
        // large" absent.
        assertEquals(listOf("bound regular", "picked regular", "bound large", "unavailable"), events)
    }
}
