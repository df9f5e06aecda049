/*
 * Binds a type 2 pager item holder to its data and the id of the selected item, then taps it to
 * check when onItemSelected fires.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import android.app.Activity
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on a pager item (type 2) selects it, unless it is the one selected already. */
@RunWith(RobolectricTestRunner::class)
class ViewPagerSnippetType2HolderTest {

    @Test
    fun aTapSelectsAnItemOnlyWhenItIsNotSelectedAlready() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The holder is built over a bare FrameLayout; its itemView takes the click.
        val holder = ViewPagerSnippetType2Holder(FrameLayout(activity))
        val selected = mutableListOf<String?>()
        holder.interaction = object : ViewPagerSnippetType2Holder.Interaction {
            override fun onItemSelected(data: ViewPagerSnippetType2Data) { selected.add(data.id) }
        }

        // The bound item is the selected one, so the tap after it is ignored.
        holder.bind(ViewPagerSnippetType2Data().apply { id = "monthly" }, selectedId = "monthly")
        holder.itemView.performClick()
        // Rebinding with another id while "monthly" stays selected lets the next tap select
        // "yearly".
        holder.bind(ViewPagerSnippetType2Data().apply { id = "yearly" }, selectedId = "monthly")
        holder.itemView.performClick()

        // Only the second tap was reported.
        assertEquals(listOf("yearly"), selected)
    }
}
