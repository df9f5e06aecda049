/*
 * Keeps lists of Restaurant objects in a query cache as Java-serialized bytes, keyed by a string,
 * with a timestamp and TTL stored in seconds. cacheList serializes a list and either updates an
 * existing entry or inserts a new one, always tagging it RECENTLY_VIEWED_RESTAURANTS with a TTL of
 * 604800 seconds. getCachedList reads the entry back, deserializes it and deletes it if it has
 * expired. Write failures are swallowed and read failures return null, so the cache never throws
 * to its callers.
 */
package com.zomato.restaurantkit.newRestaurant.uploadManager.helpers

import com.zomato.commons.logging.AppLogger
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.uploadManager.network.UploadApiService
import com.zomato.restaurantkit.newRestaurant.utils.CacheHelper
import com.zomato.restaurantkit.newRestaurant.utils.SexyResponseQuery
import com.zomato.restaurantkit.newRestaurant.v14respage.models.Restaurant
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.ObjectInputStream

class RestaurantCacheManager(
    private val apiService: UploadApiService,
    private val cacheHelper: CacheHelper
) {

    companion object {
        @Throws(IOException::class, ClassNotFoundException::class)
        private fun deserializeList(cacheType: String, data: ByteArray): ArrayList<Restaurant>? {
            return try {
                var result: ArrayList<Restaurant>? = null
                // Creating the ObjectInputStream reads the stream header first, so empty or
                // corrupt bytes throw IOException before the type is checked.
                val ois = ObjectInputStream(ByteArrayInputStream(data))
                if (cacheType != "null") {
                    if (cacheType == "RECENTLY_VIEWED_RESTAURANTS") {
                        @Suppress("UNCHECKED_CAST")
                        result = ois.readObject() as ArrayList<Restaurant>
                        ois.close()
                    } else {
                        ois.close()
                    }
                }
                result
            } catch (e: OutOfMemoryError) {
                AppLogger.log(e)
                null
            }
        }
    }

    /**
     * Fetches a cached restaurant list by key and deserializes it.
     * Returns null if the cache entry is not found or cannot be read.
     * An expired entry is removed from the cache after it has been read.
     */
    fun getCachedList(key: String?, objectType: String): ArrayList<Restaurant>? {
        val query = cacheHelper.getQuery(key) ?: return null
        val data = query.getData()
        val result = try {
            deserializeList(objectType, data)
        } catch (e: IOException) {
            AppLogger.log(e)
            return null
        } catch (e: ClassNotFoundException) {
            AppLogger.log(e)
            return null
        }
        // A TTL of -1 means the entry never expires, and CITYDETAIL entries are exempt whether the
        // stored type or the requested type is CITYDETAIL.
        if (query.getTtl().toInt() != -1 && query.getObjectType() != "CITYDETAIL" && objectType != "CITYDETAIL") {
            val currentTimeSeconds = System.currentTimeMillis() / 1000
            val cachedTime = query.getTimestamp()
            val ttl = query.getTtl()
            // The expiry check runs after the read, so an expired entry is still returned once and
            // then deleted. For example, with timestamp 1000 and TTL 604800, deletion happens at
            // any read where the current time in seconds is at least 605800.
            if (currentTimeSeconds >= cachedTime + ttl) {
                cacheHelper.deleteQuery(key)
            }
        }
        return result
    }

    /**
     * Stores a restaurant list in the cache, replacing any existing entry for the same key.
     */
    fun cacheList(key: String?, list: ArrayList<Restaurant>?) {
        // Whether an entry already exists for the key decides between updateQuery and insertQuery.
        // Both branches write the same record.
        if (cacheHelper.getQuery(key) != null) {
            try {
                try {
                    val serialized = NetworkUtils.serializeObject(list)
                    val now = System.currentTimeMillis() / 1000
                    // The timestamp is in seconds, to match the expiry check in getCachedList.
                    // Serialization errors are dropped silently, and only OutOfMemoryError is
                    // logged.
                    cacheHelper.updateQuery(SexyResponseQuery(key, "RECENTLY_VIEWED_RESTAURANTS", 604800, now, -1L, serialized))
                } catch (e: Exception) {
                    // best-effort cache write
                }
            } catch (e: OutOfMemoryError) {
                AppLogger.log(e)
            }
        } else {
            try {
                try {
                    val serialized = NetworkUtils.serializeObject(list)
                    val now = System.currentTimeMillis() / 1000
                    cacheHelper.insertQuery(SexyResponseQuery(key, "RECENTLY_VIEWED_RESTAURANTS", 604800, now, -1L, serialized))
                } catch (e: Exception) {
                    // best-effort cache write
                }
            } catch (e: OutOfMemoryError) {
                AppLogger.log(e)
            }
        }
    }
}
