package com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo

import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaDataHolder

/** The restaurant page's data source. */
open class RestaurantRepo {

    /** The restaurant the page shows, once its data is loaded. */
    var restaurantMetaData: RestaurantMetaDataHolder? = null
}
