package com.zomato.gamification.trivia.generic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.gamification.TriviaCurator
import com.zomato.gamification.trivia.lobby.TriviaLobbyRepository
import com.zomato.gamification.trivia.models.TriviaGenericPageConfig

/**
 * The state every trivia page shows: its snippets, quiz, header and overlay, loaded by fetchData();
 * curatorState is the curator whose state the page follows.
 */
abstract class TriviaGenericViewModel(
    val config: TriviaGenericPageConfig,
    repository: TriviaLobbyRepository,
    curator: TriviaCurator
) : ViewModel() {

    val curatorState: TriviaCurator = curator

    /** Turns a page's snippets into its rows. */
    val dataCurator = SearchResultCurator

    abstract val pageLiveData: MediatorLiveData<Any?>
    abstract val quizLiveData: MediatorLiveData<Any?>
    abstract val headerLiveData: MediatorLiveData<Any?>
    abstract val overlayLD: LiveData<NitroOverlayData?>

    abstract fun fetchData()
}
