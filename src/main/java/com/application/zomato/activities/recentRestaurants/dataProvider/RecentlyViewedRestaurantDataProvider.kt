/*
 * A list-page data provider whose title comes from a string resource and whose loading is handed
 * to a callback object.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import com.application.zomato.R
import com.application.zomato.activities.recentRestaurants.DataProviderHost
import com.application.zomato.activities.recentRestaurants.RestaurantListRepository
import com.zomato.commons.helpers.ResourceUtils

/** The restaurants the user viewed lately, from the restaurant cache. */
class RecentlyViewedRestaurantDataProvider : RestaurantListRepository.RestaurantListDataProvider {

    /**
     * Each call starts a new fetch with its own host. Results reach the repository through that
     * host, and nothing is returned here.
     */
    override fun loadRestaurants(host: DataProviderHost) {
        RecentlyViewedRestaurantsCallback(host).fetch()
    }

    override fun getTitle(): String = ResourceUtils.getString(R.string.recently_viewed)
}
