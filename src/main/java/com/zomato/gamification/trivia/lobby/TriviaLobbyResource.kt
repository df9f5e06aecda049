package com.zomato.gamification.trivia.lobby

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData

/** What the lobby repository hands its screen: a task running, the loaded page, a failure, a result, the time left. */
sealed interface TriviaLobbyResource

object ExecutingTask : TriviaLobbyResource

/** The lobby page: its rows, header and footer snippets, the quiz and the video to cache. */
class UpdatePage(
    val snippets: List<UniversalRvData>?,
    val headerSnippet: Any?,
    val footerSnippet: Any?,
    val quiz: Any?,
    val videoData: NetworkVideoData?
) : TriviaLobbyResource

class FetchFailed(val message: String?) : TriviaLobbyResource

class TaskComplete(val value: Any?) : TriviaLobbyResource

/** The time left, in milliseconds, before the trivia starts. */
class UpdateTimerDisplay(val timeLeft: Long) : TriviaLobbyResource
