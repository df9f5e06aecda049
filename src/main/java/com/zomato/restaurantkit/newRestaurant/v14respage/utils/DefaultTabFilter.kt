/*
 * A TabFilter whose fetchMasterData ignores the map, listener and tab type it is given and always
 * returns false.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.TabFetchListener
import java.util.HashMap

class DefaultTabFilter: TabFilter {
    override fun fetchMasterData(map: HashMap<*, *>?, listener: TabFetchListener?, tabType: String): Boolean {
        return false
    }
}
