package com.zomato.restaurantkit.newRestaurant.v14respage.respage

/** What the restaurant page's rows ask of the page. */
interface ResPageActions
