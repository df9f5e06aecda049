/*
 * Builds TriviaLobbyViewModel through its factory with a default page config, repository and
 * curator, sets the trivia id, then calls fetchData. It watches pageLiveData for the rounds and
 * timerDisplayLiveData for each time-left value.
 */
package com.zomato.gamification.trivia.lobby

import android.os.Looper
import com.zomato.gamification.TriviaCurator
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The trivia lobby loads its rounds and the time left from the server, then polls it again in the same session. */
@RunWith(RobolectricTestRunner::class)
class TriviaLobbyViewModelTest {

    @Test
    fun lobbyLoadsItsRoundsAndPollsTheTimeLeft() {
        StubServer.start()
        val viewModel = TriviaLobbyViewModel.Companion.ViewModelFactory(TriviaGenericPageConfig(), TriviaLobbyRepository(), TriviaCurator())
            .create(TriviaLobbyViewModel::class.java)
        viewModel.triviaId = "weekend_quiz"
        val timesLeft = ArrayList<Long>()
        // The observer records nothing; it only keeps pageLiveData observed.
        viewModel.pageLiveData.observeForever { }
        // Each emitted timer value appends its timeLeft, so the list's size counts the responses
        // received.
        viewModel.timerDisplayLiveData.observeForever { it?.let { timesLeft.add(it.value.timeLeft) } }

        viewModel.fetchData()
        awaitUntil { viewModel.pageLiveData.value != null }
        // The page value is an ObjectWrapper whose value is the list of round snippets.
        val rounds = (viewModel.pageLiveData.value as ObjectWrapper<*>).value as List<*>
        assertEquals(listOf("Round 1: Street food", "Round 2: Desserts"), rounds.map { (it as AccordionSnippetDataType1).header?.title?.text })
        // After the first load exactly one time has arrived, and it lies between 1 and 30000.
        assertTrue(timesLeft.single() in 1..30_000)

        // Advancing the main looper's clock by 5 seconds lets the scheduled poll fire; the second
        // time must not exceed the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        awaitUntil { timesLeft.size == 2 }
        assertTrue(timesLeft[1] <= timesLeft[0])
    }
}
