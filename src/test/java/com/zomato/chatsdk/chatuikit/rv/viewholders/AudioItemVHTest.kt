/*
 * Binds a voice-note row to one URL and presses play, so a media player is created. It then binds
 * a second URL and expects the first player to have been released.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** A voice-note row whose note was played and that is then bound to another note. */
@RunWith(RobolectricTestRunner::class)
class AudioItemVHTest {

    @Test
    fun rebindingAPlayedRowFreesItsPlayer() {
        val first = "https://example.com/note1.mp3"
        // Registers the first URL with the shadow player as 1000 ms long with no preparation
        // delay, so playing it can go ahead.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = mutableListOf<MediaPlayer>()
        // Collects every player created, so the test can reach the one the holder made.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val holder = AudioItemVH(View(RuntimeEnvironment.getApplication()))
        holder.audioData = AudioItemVH.AudioData(first)
        holder.audioPlayerViewModel!!.onPlayPauseClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, players.size)

        holder.audioData = AudioItemVH.AudioData("https://example.com/note2.mp3")

        // END is the state a media player enters once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players[0]).state)
    }
}
