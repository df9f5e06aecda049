package com.zomato.gamification.trivia.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.gamification.trivia.models.TriviaPollingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The trivia lobby API's page: its snippets, the session it belongs to, the time left and how often to poll. */
class TriviaLobbyResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("session_id") @Expose val sessionId: String? = null,
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("header_snippet") @Expose val headerSnippet: SnippetResponseData? = null,
    @SerializedName("footer_snippet") @Expose val footerSnippet: SnippetResponseData? = null,
    @SerializedName("quiz") @Expose val quiz: SnippetResponseData? = null,
    @SerializedName("quiz_result") @Expose val quizResult: SnippetResponseData? = null,
    @SerializedName("video_data") @Expose val videoData: NetworkVideoData? = null,
    @SerializedName("time_left") @Expose val timeLeft: Long? = null,
    @SerializedName("polling_data") @Expose val pollingData: TriviaPollingData? = null,
) : Serializable
