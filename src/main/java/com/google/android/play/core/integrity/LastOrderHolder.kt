package com.google.android.play.core.integrity

import android.app.Activity
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * App code that R8 moved into this package: process-wide holder of the last order the cart placed ([lastOrderResponse]), which a
 * payment result falls back on when its cart repository holds none; and the start of a device location fetch ([fetchDeviceLocation]).
 */
object LastOrderHolder {
    @JvmField
    var lastOrderResponse: MakeOnlineOrderResponse? = null

    /** Fetches the device's location for [kit]'s waiting listeners. */
    @JvmStatic
    fun fetchDeviceLocation(kit: LocationKitUtils, activity: Activity) = kit.fetchDeviceLocation(activity)
}
