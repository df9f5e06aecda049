package com.application.zomato.user.bookmarks

import com.google.gson.annotations.SerializedName

/** The user's collections: each one's name and how many places it holds. */
class UserCollectionsResponse(
    @SerializedName("collections")
    val collections: List<Collection>? = null,
) {
    class Collection(
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("count")
        val count: Int = 0,
    )
}
