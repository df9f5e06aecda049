package com.zomato.android.zcommons.data.page

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** What the search page keeps across the recreate of a theme switch: the query it showed. */
class SearchPageThemeSwitchUpdateData(
    @SerializedName("query") @Expose val query: String? = null,
) : Serializable
