package com.zomato.library.locations

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils

/** The app's location, the one its pages are for. */
class AppLocationManager private constructor() {

    companion object {
        @JvmStatic
        val instance: AppLocationManager by lazy { AppLocationManager() }
    }

    /** Makes [location] the app's location; [source] names what changed it. */
    fun updateLocation(location: ZomatoLocation, @Suppress("UNUSED_PARAMETER") source: String) =
        LocationKitUtils.updateLocation(location)
}
