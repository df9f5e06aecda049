package com.library.zomato.ordering.utils

import com.zomato.android.locationkit.data.ZomatoLocation

/** The ordering module's configs that the app's contextual params carry. */
object OrderingConfigUtils {

    /** The GPS snapping rules per flow (cart, add address ...), as last received. */
    @JvmStatic
    val gpsSnappingConfig: ZomatoLocation.GPSSnappingConfig?
        get() = AppContextualParamsHolder.gpsSnappingConfig
}
