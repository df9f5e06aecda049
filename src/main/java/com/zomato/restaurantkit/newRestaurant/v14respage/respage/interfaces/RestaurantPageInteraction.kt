package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** The restaurant page as its sections see it. */
interface RestaurantPageInteraction
