/*
 * Drives the controls view model of a video snippet without any layout. A stub holder supplies a
 * plain view and always wants to play; the model gets autoplaying video data and is started, then
 * a gesture listener built on the model turns single taps into pause and play. The test reads the
 * helper's playing state, the data's pausedByViewer flag and the play or pause icon font.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoGestureListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.SnippetVideoConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video snippet autoplays, a tap on it pauses it through its controls model and a second tap plays it again. */
@RunWith(RobolectricTestRunner::class)
class VideoAllControlsType1VMTest {

    @Test
    fun tapsPauseAndPlayTheVideo() {
        val playerView = View(RuntimeEnvironment.getApplication())
        val vm = VideoAllControlsType1VM(null)
        // The stub holder is what the model asks for the player view and whether playback may
        // start.
        vm.viewHolder = object : ToroPlayer {
            override fun getPlayerView(): View = playerView
            override fun wantsToPlay(): Boolean = true
        }
        val video = BaseVideoData("http://127.0.0.1:1/dish.mp4").apply {
            // autoplay = 1 makes startPlayer begin playing at once.
            snippetVideoConfig = SnippetVideoConfig(autoplay = 1)
        }
        vm.setItem(video)
        vm.startPlayer()
        // startPlayer creates the helper; !! fails the test if it did not.
        val helper = vm.playerHelper!!
        assertTrue(helper.isPlaying())
        // While playing, the toggle shows the pause glyph.
        assertEquals(AtomicInitHolder.getString(R.string.icon_font_pause_button), vm.getPlayPauseIconFont())

        val taps = VideoGestureListener(vm)
        val now = SystemClock.uptimeMillis()
        val tap = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0)
        // The first tap pauses and marks the pause as the viewer's own.
        taps.onSingleTapConfirmed(tap)
        assertFalse(helper.isPlaying())
        assertTrue(video.pausedByViewer)
        assertEquals(AtomicInitHolder.getString(R.string.icon_font_play), vm.getPlayPauseIconFont())

        // The same tap again resumes and clears the flag.
        taps.onSingleTapConfirmed(tap)
        assertTrue(helper.isPlaying())
        assertFalse(video.pausedByViewer)
        // release frees the player that startPlayer created.
        vm.release()
    }
}
