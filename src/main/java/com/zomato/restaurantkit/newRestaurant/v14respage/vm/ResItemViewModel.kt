package com.zomato.restaurantkit.newRestaurant.v14respage.vm

/** The view model of a restaurant page row. */
class ResItemViewModel {

    interface Interaction
}
