package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.locations.search.api.LocationSearchService
import com.zomato.library.locations.tracking.LocationTrackerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fills in the place at a location's point (its name and area) from the backend, and tells the
 * callback on the main thread. A location that already names its place is handed back as it is
 * unless [fetchLocationDetails] is asked to refresh it.
 */
object LocationDetailsFetcher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun fetchLocationDetails(location: ZomatoLocation, callback: LocationFetchCallback, source: String, forceRefresh: Boolean) {
        if (!forceRefresh && location.displayTitle != null) {
            callback.onLocationFound(location)
            return
        }
        LocationTrackerImpl.trackMapEvent("LocationDetailsFetch_$source", location.latLng.latitude.toString(), location.latLng.longitude.toString())
        scope.launch {
            val place = try {
                val service = RetrofitHelper.createService(LocationSearchService::class.java, "Zomato")
                service.reverseGeocode(location.latLng.latitude, location.latLng.longitude).takeIf { it.status == "success" }?.locations?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            if (place != null) callback.onLocationFound(place) else callback.onLocationFetchFailed()
        }
    }
}
