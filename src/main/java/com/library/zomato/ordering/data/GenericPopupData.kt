package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A popup the server sends as a list of snippets, shown over the cart in a list dialog. */
class GenericPopupData(
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null
) : Serializable
