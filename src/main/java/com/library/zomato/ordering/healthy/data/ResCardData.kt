package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import java.io.Serializable

/** A restaurant's card: its name, a line under it (e.g. the delivery time), its ratings, a trailing tag and what a tap does. */
class ResCardData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetData: List<RatingSnippetItemData>? = null,
    @SerializedName("bottom_trailing_tag") @Expose val bottomTrailingTag: TagData? = null,
    @SerializedName("click_action") @Expose val action: ActionItemData? = null,
) : Serializable
