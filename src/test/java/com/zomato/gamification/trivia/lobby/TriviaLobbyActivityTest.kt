/*
 * Launches TriviaLobbyActivity with the trivia id extra under TriviaLobbyFragment.TRIVIA_ID and
 * waits for StubServer's rounds to reach the list.
 */
package com.zomato.gamification.trivia.lobby

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The lobby opened with a trivia id shows the rounds its view model loads from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TriviaLobbyActivityTest {

    @Test
    fun lobbyPageListsTheRoundsItsViewModelLoads() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), TriviaLobbyActivity::class.java)
            .putExtra(TriviaLobbyFragment.TRIVIA_ID, "weekend_quiz")
        val activity = Robolectric.buildActivity(TriviaLobbyActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // The adapter may be null before the first bind, so a missing adapter counts as zero
        // items.
        awaitUntil { (list.adapter?.itemCount ?: 0) != 0 }
        // Exactly two rows come back for "weekend_quiz", and the loading overlay is hidden once
        // they show.
        assertEquals(2, list.adapter?.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.nitro_overlay).visibility)
    }
}
