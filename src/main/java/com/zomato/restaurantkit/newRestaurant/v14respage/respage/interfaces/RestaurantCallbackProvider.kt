package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** Provides the restaurant callbacks of a restaurant page. */
interface RestaurantCallbackProvider
