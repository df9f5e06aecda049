package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The order-tracking page's "rate the restaurant" row: its title and the rating given so far. */
class RestaurantRatingSnippetData(
    @SerializedName("title")
    @Expose
    var title: TextData? = null,
    @SerializedName("rating")
    @Expose
    var rating: RatingData? = null
) : UniversalRvData, Serializable
