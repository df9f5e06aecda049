/*
 * Robolectric tests that open the TV-show page with a show id and check what it does with the stub
 * backend's answer. `intent` builds the launch intent and `open` builds the activity from it.
 * `open` then waits for one of two outcomes: the page finishing or its title being filled. Each
 * test starts the stub server before any page is opened, so the page's request has something to
 * answer it.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** TV-show page opened by its query params: the show comes from the backend and play opens the player at the asked episode, in its season; an unknown show closes the page. */
@RunWith(RobolectricTestRunner::class)
class TvShowDetailActivityTest {

    /**
     * The map goes in as a `HashMap`, so `putExtra` stores it as a Serializable. Every intent asks
     * for episode "v3", which is why the play test expects v3 at index 1 in the list v2, v3.
     */
    private fun intent(showId: String) = Intent(RuntimeEnvironment.getApplication(), TvShowDetailActivity::class.java)
        .putExtra("query_params", hashMapOf<String, String?>("show_id" to showId, "episode_id" to "v3"))

    /**
     * With `saved` null the activity is set up fresh; with a Bundle it is set up from that state,
     * as after being recreated.
     */
    private fun open(showId: String, saved: Bundle? = null): TvShowDetailActivity {
        val controller = Robolectric.buildActivity(TvShowDetailActivity::class.java, intent(showId))
        val activity = (if (saved == null) controller.setup() else controller.setup(saved)).get()
        // The wait ends on either outcome: a finishing page for a show the backend does not know,
        // or a non-empty title once the show has loaded. Without it, the assertions would run
        // before the answer arrives.
        awaitUntil { activity.isFinishing || activity.findViewById<TextView>(R.id.title).text.isNotEmpty() }
        return activity
    }

    @Test
    fun playOpensThePlayerAtTheAskedEpisode() {
        StubServer.start()
        // "s9" is a show id the stub backend does not know, so the page is expected to close
        // itself.
        assertTrue(open("s9").isFinishing)
        val activity = open("s1")
        assertEquals("Kitchen Tales", activity.findViewById<TextView>(R.id.title).text.toString())

        assertEquals(View.VISIBLE, activity.playButton.visibility)
        activity.playButton.performClick()

        // The shadow records the intent the play tap started instead of launching it, and
        // `nextStartedActivity` hands it back.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenVideoPlayer1Activity::class.java.name, started.component?.className)
        val page = started.getSerializableExtra(FullScreenVideoPlayer1Activity.KEY_PAGE_DATA) as FullScreenVideoPlayer1PageData
        // Only the season that holds v3 is passed, in order, so v3 sits at index 1.
        assertEquals(listOf("videos/v2.mp4", "videos/v3.mp4"), page.dataList.map { it.from?.url })
        assertEquals(1, page.selectedIndex)
    }

    /** The page brought back with its saved state after the app's process was gone (so with a new model) loads its show again. */
    @Test
    fun pageRestoredAfterItsProcessWasGoneLoadsTheShow() {
        StubServer.start()
        // A separate activity is set up, paused and made to save its state into `saved`. The page
        // opened next is then built from that Bundle.
        val saved = Bundle().also { Robolectric.buildActivity(TvShowDetailActivity::class.java, intent("s1")).setup().pause().saveInstanceState(it) }
        val activity = open("s1", saved)
        assertEquals("Kitchen Tales", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.VISIBLE, activity.playButton.visibility)
    }
}
