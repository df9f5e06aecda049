package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** What a restaurant page section calls back on its restaurant. */
interface RestaurantCallback
