package com.zomato.library.locations.newuser.repo.newuserlocation

import android.content.Context
import android.location.LocationManager
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.network.LocationFetcherImpl
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse

/** Where the new-user page starts (the device's last fix) and the page for a point. */
class NewUserLocationRepoImpl(private val fetcher: LocationFetcherImpl) {

    /** The device's latest fix, when location is permitted and the device has one. */
    fun getDeviceLatLng(): ZLatLng? {
        val manager = ResourceUtils.applicationContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        val fix = try {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        return fix?.let { ZLatLng(it.latitude, it.longitude) }
    }

    suspend fun getPageData(latLng: ZLatLng): GetPageDataResponse = fetcher.fetchPageData(latLng)
}
