/*
 * Robolectric test that parses one ResCardDataType15 from JSON and binds it to both a
 * ResCardType15VideoSnippet and a ResCardType15Holder, tapping each at its centre. Both views
 * share one ResCardInteraction, whose onRestaurantClick records the data together with its third
 * argument. Each tap is therefore expected to report the card with its secondary click action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import android.app.Activity
import android.widget.FrameLayout
import com.google.gson.Gson
import com.zomato.stubserver.tapAtCentre
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardInteraction
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardType15VideoSnippet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tap on a restaurant card type 15, its video card or its list row, reports the card with its secondary action. */
@RunWith(RobolectricTestRunner::class)
class ResCardType15Test {

    @Test
    fun aTapOnTheVideoCardOrTheRowReportsTheCardWithItsSecondaryAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<Pair<ZResCardBaseData?, ActionItemData?>>()
        val interaction = object : ResCardInteraction {
            override fun onRestaurantClick(data: ZResCardBaseData?, clickAction: ActionItemData?, resCardClickAction: ActionItemData?) {
                clicks.add(data to resCardClickAction)
            }
        }
        // The JSON's secondary_click_action of type "play_video" is what both taps are expected to
        // pass on.
        val data = Gson().fromJson("""{"res_id":"501","secondary_click_action":{"type":"play_video"}}""", ResCardDataType15::class.java)

        val video = ResCardType15VideoSnippet(activity).also { it.interaction = interaction }
        activity.setContentView(video)
        video.setData(data)
        tapAtCentre(video)

        val holder = ResCardType15Holder(FrameLayout(activity), interaction)
        activity.setContentView(holder.itemView)
        holder.bind(data)
        tapAtCentre(holder.itemView)

        // The expected pairs use newly made ActionItemData objects, so the comparison passes only
        // if ActionItemData compares by value rather than by identity.
        assertEquals(listOf(data to ActionItemData("play_video"), data to ActionItemData("play_video")), clicks)
    }
}
