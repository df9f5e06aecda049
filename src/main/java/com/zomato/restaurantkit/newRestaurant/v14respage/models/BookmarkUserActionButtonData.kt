package com.zomato.restaurantkit.newRestaurant.v14respage.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The bookmark button's data: whether the restaurant is bookmarked. */
class BookmarkUserActionButtonData(
    @SerializedName("bookmarked") @Expose var bookmarked: Boolean? = null,
) : UserActionButtonData() {

    @JvmName("updateBookmarked")
    fun setBookmarked(isBookmarked: Boolean?) {
        bookmarked = isBookmarked
    }
}
