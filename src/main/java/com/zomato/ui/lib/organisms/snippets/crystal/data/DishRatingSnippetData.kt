package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order-tracking page's "rate your dishes" row: the rating given so far. */
class DishRatingSnippetData(
    @SerializedName("rating")
    @Expose
    var rating: RatingData? = null
) : UniversalRvData, Serializable
