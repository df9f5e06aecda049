package com.zomato.restaurantkit.newRestaurant.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.restaurantModals.Review

/** A row of the restaurant page that shows one [review]. */
class RestaurantReviewData(val review: Review) : UniversalRvData
