package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** Hears the restaurant page's billboard (its top banner). */
interface BillboardListener
