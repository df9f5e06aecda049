/*
 * Opens FullScreenVideoPlayer2Activity for a playlist id passed inside the query_params map extra
 * and checks the page against StubServer. A known playlist yields two videos in rv, and its share
 * button starts a chooser whose text carries the playlist link built on the server's base URL. The
 * back button finishes the page. An unknown id ends with the no-content overlay and the activity
 * finishing.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import android.content.Intent
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Playlist player opened by its query params: the playlist's videos come from the backend and share sends the playlist's link. */
@RunWith(RobolectricTestRunner::class)
class FullScreenVideoPlayer2ActivityTest {

    /**
     * Callers start the server first. The helper waits until the adapter reports any items, then
     * requires exactly two for playlist p1.
     */
    private fun openPlaylist(): FullScreenVideoPlayer2Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer2Activity::class.java)
            .putExtra("query_params", hashMapOf<String, String?>("playlist_id" to "p1"))
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer2Activity::class.java, intent).setup().get()
        awaitUntil { (activity.rv.adapter?.itemCount ?: 0) != 0 }
        assertEquals(2, activity.rv.adapter?.itemCount)
        return activity
    }

    @Test
    fun playlistListsItsVideosAndSharesItsLink() {
        // start returns the server's base URL, which the expected share text uses as the link
        // prefix.
        val baseUrl = StubServer.start()
        val activity = openPlaylist()

        activity.findViewById<android.view.View>(com.application.zomato.R.id.share_button).performClick()

        // The started intent is a chooser, so the send intent and its text are read from its
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The link is the base URL directly followed by watch/playlist/p1, with no separator added
        // by the test.
        assertEquals("Watch Street food ${baseUrl}watch/playlist/p1", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun backButtonLeavesThePlaylist() {
        StubServer.start()
        val activity = openPlaylist()
        assertFalse(activity.isFinishing)

        activity.findViewById<android.view.View>(com.application.zomato.R.id.back_button).performClick()

        assertTrue(activity.isFinishing)
    }

    @Test
    fun overlayShowsTheErrorOfAnUnknownPlaylist() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoPlayer2Activity::class.java)
            .putExtra("query_params", hashMapOf<String, String?>("playlist_id" to "unknown"))
        val activity = Robolectric.buildActivity(FullScreenVideoPlayer2Activity::class.java, intent).setup().get()
        val overlayTypes = mutableListOf<Int>()
        // The observer is attached right after setup, so it keeps every overlay type posted during
        // the wait. Only the last one is checked.
        activity.viewModel.overlayLiveData.observeForever { overlayTypes.add(it.overlayType) }

        // The page finishes itself after an unknown playlist, so this wait also covers the failed
        // response.
        awaitUntil { activity.isFinishing }

        assertEquals(NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW, overlayTypes.last())
    }
}
