package com.google.android.play.core.integrity

import android.app.Activity
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.android.locationkit.utils.LocationKitUtils

/**
 * App code that R8 moved into this package: process-wide holder of the last order the cart placed ([c]), which a
 * payment result falls back on when its cart repository holds none; and the start of a device location fetch ([o]).
 */
object u {
    @JvmField
    var c: MakeOnlineOrderResponse? = null

    /** Fetches the device's location for [kit]'s waiting listeners. */
    @JvmStatic
    fun o(kit: LocationKitUtils, activity: Activity) = kit.fetchDeviceLocation(activity)
}
