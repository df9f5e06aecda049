package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The restaurant's contact page: the [phone] number to show and dial. */
class RestaurantContactNextPageData : Serializable {
    var phone: String? = null
}
