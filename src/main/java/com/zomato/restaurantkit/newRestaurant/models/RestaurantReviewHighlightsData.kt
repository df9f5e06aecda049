package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewHighlightSectionItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.userModals.UserRating

/** The block of review highlights (a bar per aspect); the user's rating shows in it when [showUserRating]. */
class RestaurantReviewHighlightsData(
    val items: ArrayList<ReviewHighlightSectionItem>,
    val reviewsPresent: Boolean,
    val userRating: UserRating?,
) : UniversalRvData {
    var showUserRating: Boolean = false
}
