package com.zomato.android.locationkit.fetcher.ssid

import com.google.gson.Gson
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.BasePreferencesManager

/**
 * The last location the app had on each Wi-Fi network, kept in the preferences, so that a launch
 * without a location can start at the one last used on the same network.
 */
object SSIDLocationWrapper {

    private const val KEY_PREFIX = "ssid_location_"
    private val gson = Gson()

    /** The location last cached for [ssid], if any. */
    @JvmStatic
    fun getCachedLocation(ssid: String): SSIDLocationEntity.LocationData? =
        BasePreferencesManager.getString(KEY_PREFIX + ssid, null)?.let {
            gson.fromJson(it, SSIDLocationEntity::class.java)?.locationData
        }

    /** Remembers [latLng] as the location on the network [ssid]. */
    @JvmStatic
    fun cacheLocation(ssid: String, latLng: ZLatLng) {
        val entity = SSIDLocationEntity(ssid, SSIDLocationEntity.LocationData(latLng.latitude, latLng.longitude))
        BasePreferencesManager.putString(KEY_PREFIX + ssid, gson.toJson(entity))
    }
}
