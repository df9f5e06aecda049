package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The show's rating in its about tab. */
class RatingSnippetDataType4(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("rating") @Expose val rating: Float? = null,
) : Serializable
