package com.application.zomato.tabbed.home

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.commons.ZLatLng

/** Requests the home's tabs at a point, through the home feed fetcher. */
class HomeTabsFetcher(private val fetcher: HomeDataFetcher) {

    /**
     * The tabs at [latLng]; [locationAccess] is 1 with location permission and services on, else -1,
     * [source] says what asked, and [lastLocation] is where the device was last seen.
     */
    fun fetchTabs(
        latLng: ZLatLng,
        locationAccess: Int,
        radiusMeters: Int?,
        title: String?,
        distanceAwayInMeter: Double?,
        page: Long,
        callback: HomeResponseCallback,
        source: String,
        lastLocation: ZomatoLocation?,
        extraParams: Map<String, String>,
    ) {
        val filters = HashMap(extraParams)
        filters["source"] = source
        filters["location_access"] = locationAccess.toString()
        fetcher.fetchHomeDataAtCoordinates(
            latLng.latitude, latLng.longitude, lastLocation?.coordinates ?: latLng, radiusMeters, title,
            distanceAwayInMeter, null, callback, page = page, filters = filters
        )
    }
}
