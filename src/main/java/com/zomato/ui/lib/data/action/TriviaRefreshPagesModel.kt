package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The event that reloads a trivia/game page: which page ([pageType]) and the body its request is sent with. */
class TriviaRefreshPagesModel(
    @SerializedName("page_type") @Expose val pageType: String? = null,
    @SerializedName("post_body") @Expose val postBody: String? = null,
) : Serializable
