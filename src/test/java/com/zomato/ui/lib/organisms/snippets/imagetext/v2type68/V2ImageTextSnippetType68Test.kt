/*
 * Robolectric test that binds a type 68 card under parentId "feed" and taps its sound view twice.
 * It checks both the mute states reported to the interaction and the per-parent entry in
 * VideoPreferences.muteStateMap. The expected values are derived from
 * VideoPreferences.isVideoMuted, so the test holds whichever way the app-wide state is set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.app.Activity
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video card's sound toggle flips the mute state of the list it sits in, starting from the app-wide one. */
@RunWith(RobolectricTestRunner::class)
class V2ImageTextSnippetType68Test {

    @After
    fun clearMuteStates() {
        // muteStateMap is shared static state, and clearing it stops the "feed" entry from
        // changing the starting state of later tests.
        VideoPreferences.muteStateMap.clear()
    }

    @Test
    fun theSoundToggleFlipsTheListsMuteState() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<Boolean>()
        val card = V2ImageTextSnippetType68(activity, interaction = object : V2ImageTextSnippetType68.Interaction {
            override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) = Unit
            override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) { heard.add(isMuted) }
        })
        val appWideMuted = VideoPreferences.isVideoMuted

        card.setData(V2ImageTextSnippetType68Data(parentId = "feed"))
        card.soundView.performClick()
        card.soundView.performClick()

        assertEquals(listOf(!appWideMuted, appWideMuted), heard)
        assertEquals(appWideMuted, VideoPreferences.muteStateMap["feed"])
    }
}
