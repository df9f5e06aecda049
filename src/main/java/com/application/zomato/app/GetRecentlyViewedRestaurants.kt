package com.application.zomato.app

import android.os.Handler
import android.os.Looper
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.helpers.RestaurantCacheManager
import com.zomato.restaurantkit.newRestaurant.uploadManager.network.UploadApiService
import com.zomato.restaurantkit.newRestaurant.utils.CacheHelper
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import java.util.concurrent.Executors

/**
 * Reads the recently viewed restaurants from the restaurant cache off the main thread and hands
 * them (null when none are cached) to [onRestaurantsFetched] on the main thread.
 */
abstract class GetRecentlyViewedRestaurants {

    abstract fun onRestaurantsFetched(arrayList: ArrayList<Restaurant>?)

    fun fetch() {
        EXECUTOR.execute {
            val restaurants = CacheHelper(ResourceUtils.applicationContext).use { cacheHelper ->
                RestaurantCacheManager(NetworkKit.createService(UploadApiService::class.java), cacheHelper).getCachedList(CACHE_KEY, CACHE_KEY)
            }
            Handler(Looper.getMainLooper()).post { onRestaurantsFetched(restaurants) }
        }
    }

    companion object {
        /** The key and object type of the recently viewed list in the restaurant cache. */
        const val CACHE_KEY = "RECENTLY_VIEWED_RESTAURANTS"

        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
