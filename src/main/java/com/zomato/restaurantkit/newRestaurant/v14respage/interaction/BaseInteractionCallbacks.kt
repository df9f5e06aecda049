package com.zomato.restaurantkit.newRestaurant.v14respage.interaction

/** The base of the restaurant page's combined callbacks. */
interface BaseInteractionCallbacks
