package com.zomato.restaurantkit.newRestaurant.v14respage.vh

/** What the restaurant page's view holders report to the page. */
interface ResPageCallbacks
