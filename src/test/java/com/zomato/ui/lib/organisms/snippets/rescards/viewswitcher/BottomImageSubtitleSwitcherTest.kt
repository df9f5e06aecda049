/*
 * Drives the view holder of a card's bottom strip with hand-built views and checks how its
 * circular switcher cycles. Binding fills the switcher with the items that have an image or a
 * title; attaching starts the cycling on the main looper and detaching stops it. Each switch is
 * reported to the renderer with the new position and the bound data's id.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SwitcherViewHolderRenderer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The circular switcher of a card's bottom strip: it cycles its items while attached and reports each position. */
@RunWith(RobolectricTestRunner::class)
class BottomImageSubtitleSwitcherTest {

    @Test
    fun cyclesItsItemsWhileAttachedAndReportsThePosition() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        // The holder finds the switcher by this id inside the root, so the id must match.
        val switcher = LinearLayout(activity).apply { id = R.id.circular_views_switcher }
        root.addView(switcher)
        activity.setContentView(root)
        val positions = mutableListOf<Pair<Int, String?>>()
        // Records each reported position, with the id, in call order.
        val renderer = object : SwitcherViewHolderRenderer {
            override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
                positions += position to id
            }
        }
        val holder = BottomImageSubtitleViewHolder(root, renderer)
        holder.bindData(
            BottomImageSubtitleRendererData(
                id = "res-1",
                // The item with neither image nor title is dropped.
                bottomImageSubtitle = listOf(
                    ResBottomContainer(titleData = TextData("Pure veg")),
                    ResBottomContainer(),
                    ResBottomContainer(titleData = TextData("Free delivery")),
                ),
            )
        )
        // Reads the title of the switcher's first child, a row whose second child is the text.
        fun shown() = ((switcher.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString()
        val looper = shadowOf(Looper.getMainLooper())

        // Before attaching, the first kept item is shown.
        assertEquals("Pure veg", shown())
        holder.onAttachToWindow()
        // 3300 ms is enough for one switch: of the two kept items the next one, at position 1, is
        // "Free delivery".
        looper.idleFor(Duration.ofMillis(3300))
        assertEquals("Free delivery", shown())
        // The next switch wraps from position 1 back to 0, "Pure veg".
        looper.idleFor(Duration.ofMillis(3300))
        assertEquals("Pure veg", shown())

        holder.onDetachFromWindow()
        // After detaching, two more intervals pass with no switch.
        looper.idleFor(Duration.ofMillis(6600))
        assertEquals("Pure veg", shown())
        // Only the two switches made while attached were reported, each with the id from the bound
        // data.
        assertEquals(listOf(1 to "res-1", 0 to "res-1"), positions)
    }
}
