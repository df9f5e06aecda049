package com.zomato.restaurantkit.newRestaurant.models

/** What tapping a restaurant page section's footer does. */
enum class SectionFooterType {
    TYPE_ADD_REVIEW,
    TYPE_ALL_REVIEWS,
}
