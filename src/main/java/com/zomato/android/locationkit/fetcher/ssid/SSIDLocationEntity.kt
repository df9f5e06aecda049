package com.zomato.android.locationkit.fetcher.ssid

import com.zomato.commons.ZLatLng

/** A location that the app had while the device was on the Wi-Fi network [ssid]. */
data class SSIDLocationEntity(val ssid: String, val locationData: LocationData) {

    data class LocationData(val latitude: Double, val longitude: Double)
}

fun SSIDLocationEntity.LocationData.toZLatLng(): ZLatLng = ZLatLng(latitude, longitude)
