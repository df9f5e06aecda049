package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The action at a section heading's side ("See all"), with its icon. */
class RestaurantSectionHeaderItem : Serializable {
    var text: String? = null
    var suffixIcon: String? = null
}
