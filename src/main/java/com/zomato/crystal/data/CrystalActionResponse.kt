package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The backend's answer to a tracking-page action: the snippets the page shows next. */
class CrystalActionResponse(
    @SerializedName("items") val items: List<SnippetResponseData>? = null
) : Serializable
