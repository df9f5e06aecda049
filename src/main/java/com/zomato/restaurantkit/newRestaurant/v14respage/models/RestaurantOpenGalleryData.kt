package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** The action data "open the restaurant's photo gallery"; the page supplies the restaurant. */
class RestaurantOpenGalleryData : Serializable
