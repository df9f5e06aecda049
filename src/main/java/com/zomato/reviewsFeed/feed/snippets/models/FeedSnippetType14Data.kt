package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A feed row with two icons (e.g. like and dislike); [selectedIcon] is the one the user picked. */
class FeedSnippetType14Data(
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
    @SerializedName("selected_icon") @Expose var selectedIcon: IconData? = null
) : UniversalRvData, Serializable
