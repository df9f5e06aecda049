/*
 * Supplies the similar restaurants list and header passed in a Bundle. It hands them to the
 * repository when loading is asked for, without any fetch.
 */
package com.application.zomato.activities.recentRestaurants.dataProvider

import android.os.Bundle
import com.application.zomato.activities.recentRestaurants.DataProviderHost
import com.application.zomato.activities.recentRestaurants.RestaurantListRepository
import com.zomato.commons.helpers.ListUtils
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class SimilarRestaurantDataProvider(bundle: Bundle?): RestaurantListRepository.RestaurantListDataProvider {
    companion object {
        const val RESTAURANT_KEY = "similar_restaurant_list"
        const val RESTAURANT_HEADER_KEY = "similar_restaurant_header"
    }

    /**
     * Both values are read once, at construction. A missing key or a value of another type leaves
     * the list null.
     */
    val restaurants: ArrayList<RestaurantCompact>?
    val header: String?

    init {
        restaurants = (bundle?.getSerializable(RESTAURANT_KEY)) as? ArrayList<RestaurantCompact>
        header = bundle?.getString(RESTAURANT_HEADER_KEY)
    }

    /**
     * An empty or null list only notifies the listener, leaving the repository's earlier list in
     * place. Otherwise the list is stored before the listener is told.
     */
    override fun loadRestaurants(host: DataProviderHost) {
        val repository = host.repository
        if(ListUtils.isEmpty(restaurants)){
            repository.listener?.onDataFetched()
        } else{
            repository.restaurants = restaurants
            val adapter = repository.listener
            if (adapter != null) {
                if(ListUtils.isEmpty(restaurants)){
                    adapter.onFetchFailed("")
                } else{
                    adapter.onDataFetched()
                }
            }
        }
    }

    /**
     * Empty when the bundle had no header.
     */
    override fun getTitle(): String = header ?: ""
}
