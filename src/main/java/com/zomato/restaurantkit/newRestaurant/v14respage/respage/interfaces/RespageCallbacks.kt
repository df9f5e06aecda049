package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** Callbacks of the restaurant page to its host. */
interface RespageCallbacks
