package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** Hears interactions on the restaurant page. */
interface RespageInteractionListener
