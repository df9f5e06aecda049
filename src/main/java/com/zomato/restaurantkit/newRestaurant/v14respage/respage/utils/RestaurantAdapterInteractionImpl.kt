package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepo

/** The restaurant page header's taps, handed to the page that hosts the header ([activityInteraction]). */
class RestaurantAdapterInteractionImpl(val activityInteraction: RestaurantActivityInteraction) {

    fun currentRepo(): RestaurantRepo? = activityInteraction.getRestaurantRepo()

    /** Opens other screens from the hosting page, when that page is an activity. */
    fun navigator(): RestaurantNavigatorImpl? = (activityInteraction as? Activity)?.let { RestaurantNavigatorImpl(it) }
}
