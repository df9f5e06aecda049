package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The restaurant page's toolbar titles: one while the header is expanded, one once it has collapsed. */
data class NavigationHeaderData(
    @SerializedName("expanded_title") @Expose val expandedTitle: TextData? = null,
    @SerializedName("collapsed_title") @Expose val collapsedTitle: TextData? = null,
) : Serializable
