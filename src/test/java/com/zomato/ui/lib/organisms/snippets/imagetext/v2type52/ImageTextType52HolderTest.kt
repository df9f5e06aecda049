/*
 * Robolectric test that builds an ImageTextType52Holder on a bare FrameLayout parent and attaches
 * its item view to an activity. It binds data carrying a click action and taps the view's centre
 * with the shared tapAtCentre helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type52

import android.app.Activity
import android.widget.FrameLayout
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on a bound image-text type 52 row hands the row's action to its click listener. */
@RunWith(RobolectricTestRunner::class)
class ImageTextType52HolderTest {

    @Test
    fun aTapOnABoundRowHandsItsActionToTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<ActionItemData?>()
        val holder = ImageTextType52Holder(FrameLayout(activity), object : ImageTextType52Holder.ClickListener {
            override fun onZV2ImageTextType52Click(clickAction: ActionItemData?) { tapped.add(clickAction) }
        })
        // Attaching the item view as the content view gives the centre tap a laid-out target.
        activity.setContentView(holder.itemView)
        val open = ActionItemData("deeplink")

        holder.bind(V2ImageTextSnippetDataType52(clickAction = open))
        tapAtCentre(holder.itemView)

        // Comparing with a one-item list means exactly one tap reached the listener, carrying the
        // bound action.
        assertEquals(listOf(open), tapped)
    }
}
