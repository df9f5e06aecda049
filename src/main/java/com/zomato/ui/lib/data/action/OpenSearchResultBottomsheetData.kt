package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The action that opens the search results (e.g. the other outlets of a restaurant) in a bottom sheet: the search
 * request's [url] and [postBody], the sheet's [header] and [heightRatio] (share of the screen). */
class OpenSearchResultBottomsheetData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
    @SerializedName("header") @Expose val header: HeaderData? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("height_ratio") @Expose val heightRatio: Float? = null,
) : Serializable
