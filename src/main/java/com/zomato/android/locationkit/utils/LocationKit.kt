package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/**
 * The location kit once set up: the location the user picked and the device's last position.
 */
class LocationKit(val locationState: LocationState) {

    class LocationState {
        private var zomatoLocation: ZomatoLocation? = null
        var currentLatitude: Double = 0.0
        var currentLongitude: Double = 0.0

        fun getZomatoLocation(): ZomatoLocation? = zomatoLocation

        fun setZomatoLocation(location: ZomatoLocation?) {
            zomatoLocation = location
        }
    }

    companion object {
        @JvmField
        var locationKit: LocationKit? = null

        @JvmStatic
        fun getInstance(): LocationKit = locationKit!!
    }
}
