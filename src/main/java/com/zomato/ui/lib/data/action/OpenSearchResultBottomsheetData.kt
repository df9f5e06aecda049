package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The action that opens the search results (e.g. the other outlets of a restaurant) in a bottom sheet. */
class OpenSearchResultBottomsheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
) : Serializable
