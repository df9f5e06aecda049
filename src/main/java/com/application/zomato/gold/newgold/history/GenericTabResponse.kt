package com.application.zomato.gold.newgold.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A page of a tab's list from the server (the gold history): the snippets of the page. */
class GenericTabResponse(
    @SerializedName("results") @Expose val result: List<SnippetResponseData>? = null,
) : Serializable
