package com.zomato.library.locations

import com.zomato.android.locationkit.utils.LocationKitUtils

/** What the location module tells the rest of the app about the current location. */
object LocationsHelper {
    /** The city of the app's current location, null when no location is known. */
    @JvmStatic
    val cityId: Int?
        get() = LocationKitUtils.getCurrentLocation()?.cityId
}
