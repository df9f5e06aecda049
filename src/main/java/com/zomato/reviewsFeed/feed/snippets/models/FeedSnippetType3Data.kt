package com.zomato.reviewsFeed.feed.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A feed post's author row; a tap on the author's image runs its click action. */
class FeedSnippetType3Data(
    @SerializedName("image") @Expose val imageData: ImageData? = null
) : UniversalRvData, Serializable
