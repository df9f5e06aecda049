package com.zomato.restaurantkit.newRestaurant.viewmodel

/** One aspect of the review highlights ([text], e.g. "Food") and its score out of 100. */
class ReviewHighlightSectionItem(val text: String?, val rating: Int)
