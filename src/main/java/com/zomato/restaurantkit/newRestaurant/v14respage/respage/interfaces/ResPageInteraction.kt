package com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces

/** What the restaurant page's sections ask of the page. */
interface ResPageInteraction
