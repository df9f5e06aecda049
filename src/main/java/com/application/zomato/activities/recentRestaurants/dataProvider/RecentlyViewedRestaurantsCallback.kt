/*
 * Receives fetched recently viewed restaurants, stores them in the repository reached through the
 * host, and tells the repository's listener that data arrived.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import com.application.zomato.activities.recentRestaurants.DataProviderHost
import com.application.zomato.activities.recentRestaurants.RestaurantListRepository
import com.application.zomato.app.GetRecentlyViewedRestaurants
import com.zomato.commons.helpers.ListUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant

class RecentlyViewedRestaurantsCallback(val host: RestaurantListRepository.RestaurantListDataProvider.Host?) : GetRecentlyViewedRestaurants() {
    /**
     * The host must be a DataProviderHost. A null or empty list notifies the listener without
     * touching `restaurants`, so any earlier list is kept. A null host means no one is notified.
     */
    override fun onRestaurantsFetched(arrayList: ArrayList<Restaurant>?) {
        if (ListUtils.isEmpty(arrayList)) {
            host?.let { (it as DataProviderHost).repository.listener?.onDataFetched() }
            return
        }
        if (host != null) {
            val owner = (host as DataProviderHost).repository
            owner.restaurants = arrayList
            val adapter = owner.listener
            if (adapter != null) {
                if(ListUtils.isEmpty(arrayList)){
                    adapter.onFetchFailed("")
                } else{
                    adapter.onDataFetched()
                }
            }
        }
    }
}
