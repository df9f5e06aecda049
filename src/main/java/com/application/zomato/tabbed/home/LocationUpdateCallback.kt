package com.application.zomato.tabbed.home

import android.location.Location
import androidx.camera.camera2.internal.CallbackHolder
import com.zomato.android.locationkit.utils.LocationKitUtils

/** Hands a device fix the SDK asked for (QuickDeliveryInit.refreshLocation) to the SDK's holder of the callback. */
class LocationUpdateCallback(private val callbackHolder: CallbackHolder?) : LocationKitUtils.LocationUpdateListener {
    override fun onLocationFetched(location: Location) {
        callbackHolder?.onLocationFetched(location)
    }

    override fun onLocationFailed() {
        callbackHolder?.onLocationFailed()
    }
}
