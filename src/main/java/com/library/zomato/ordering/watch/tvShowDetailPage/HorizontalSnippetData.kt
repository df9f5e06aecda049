package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A row of labels in the show's about tab (its genres). */
class HorizontalSnippetData(
    @SerializedName("items") @Expose val items: List<TextData>? = null,
) : Serializable
