package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.TabFetchListener
import java.util.HashMap

/**
 * Starts the master-data fetch of one restaurant page tab. Returns whether a request was made.
 */
interface TabFilter {
    fun fetchMasterData(map: HashMap<*, *>?, listener: TabFetchListener?, tabType: String): Boolean
}
