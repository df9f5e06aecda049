package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The bookmark button's data: whether the restaurant is bookmarked, by how many ([count]) and the count shown ([badge]). */
class BookmarkUserActionButtonData(
    @SerializedName("bookmarked") @Expose var bookmarked: Boolean? = null,
    @SerializedName("count") @Expose val count: Int? = null,
    @SerializedName("badge") @Expose var badge: String? = null,
) : BaseUserActionButtonData() {

    @JvmName("updateBookmarked")
    fun setBookmarked(isBookmarked: Boolean?) {
        bookmarked = isBookmarked
    }
}
