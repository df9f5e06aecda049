package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** Payload of an "update_snippet" action: the row [id] is redrawn from [data]. */
class UpdateSnippetActionData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("data") @Expose val data: SnippetResponseData? = null,
) : Serializable
