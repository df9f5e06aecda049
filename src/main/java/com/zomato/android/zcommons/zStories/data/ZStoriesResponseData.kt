package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The story-details endpoint's reply: the story collections to show. */
data class ZStoriesResponseData(
    @SerializedName("story_collections")
    @Expose
    val storyCollections: List<ZStoriesCollectionData>? = null
) : Serializable
