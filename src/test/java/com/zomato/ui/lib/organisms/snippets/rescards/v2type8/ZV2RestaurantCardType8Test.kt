/*
 * Binds a type 8 restaurant card in an activity and checks that a tap at its centre passes the
 * bound click action to the interaction, once.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import android.app.Activity
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on a restaurant card type 8 with its data hands the card's action to its interaction. */
@RunWith(RobolectricTestRunner::class)
class ZV2RestaurantCardType8Test {

    @Test
    fun aTapOnTheCardHandsItsActionToTheInteraction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<ActionItemData?>()
        val card = ZV2RestaurantCardType8(activity)
        // The interaction is assigned after construction, as a property, and must be set before
        // the tap.
        card.interaction = object : ZV2RestaurantCardType8.Interaction {
            override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) { tapped.add(clickAction) }
            // The story callback is empty; this test taps only the card body.
            override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {}
        }
        activity.setContentView(card)
        val open = ActionItemData("deeplink")

        // setData stores the clickAction that the card's tap later hands out.
        card.setData(V2RestaurantCardDataType8(title = TextData("Spice Route"), clickAction = open))
        tapAtCentre(card)

        // A list holding just this action shows the tap was reported once, with the bound action.
        assertEquals(listOf(open), tapped)
    }
}
