package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** The restaurant page's data source. */
open class RestaurantRepo
