package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One rating shown by [RatingSnippetItem]: its [type] ("star", "solo_star", "bar", "tag_v2",
 * "text" ...) and the rating itself, a RatingData for the star kinds or a TagData for a tag.
 */
open class RatingSnippetItemData(
    @SerializedName("type")
    @Expose
    var type: String? = null,

    @SerializedName("data")
    @Expose
    var ratingData: Any? = null,
) : Serializable
