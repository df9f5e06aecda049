package com.zomato.restaurantkit.newRestaurant.v14respage.vm

/** A restaurant snippet of the restaurant page: a tap on it goes to its [interaction]. */
class RestaurantSnippetVM(@JvmField val interaction: Interaction) {

    interface Interaction {
        fun onClicked()
    }
}
