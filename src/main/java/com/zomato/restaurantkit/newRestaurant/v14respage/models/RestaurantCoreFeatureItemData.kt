package com.zomato.restaurantkit.newRestaurant.v14respage.models

import java.io.Serializable

/** One core feature of a restaurant; its [deeplink] opens the feature's sheet. */
class RestaurantCoreFeatureItemData(var deeplink: String? = null) : Serializable
