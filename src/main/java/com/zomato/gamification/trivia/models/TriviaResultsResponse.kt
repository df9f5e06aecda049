package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The trivia results page: its snippets. */
class TriviaResultsResponse(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
) : Serializable
