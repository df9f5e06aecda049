package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** What the search's suggestions page shows before anything is typed (recent and recommended searches). */
class SearchBlankStateAPIResponse(
    @SerializedName("results") val results: List<SnippetResponseData>? = null,
) : Serializable
