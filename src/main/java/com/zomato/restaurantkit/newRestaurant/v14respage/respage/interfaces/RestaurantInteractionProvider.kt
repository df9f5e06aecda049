package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** Provides the interactions of a restaurant page. */
interface RestaurantInteractionProvider
