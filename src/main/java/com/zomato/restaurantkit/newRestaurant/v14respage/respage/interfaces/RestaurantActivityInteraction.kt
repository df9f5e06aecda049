package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** The restaurant page host (the activity that holds the restaurant and menu screens). */
interface RestaurantActivityInteraction
