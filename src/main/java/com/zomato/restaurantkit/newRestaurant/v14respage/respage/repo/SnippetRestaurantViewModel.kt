package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

/** The view model of a restaurant snippet on the restaurant page. */
open class SnippetRestaurantViewModel
