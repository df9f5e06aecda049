package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction

/** The restaurant page header's taps, handed to the page that hosts the header ([activityInteraction]). */
class RestaurantAdapterInteractionImpl(val activityInteraction: RestaurantActivityInteraction)
