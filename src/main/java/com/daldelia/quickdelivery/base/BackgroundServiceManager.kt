package com.daldelia.quickdelivery.base

import com.calvizo.calvizoCommonsKit.utils.address.AddressUtils
import com.daldelia.quickdelivery.QuickDeliveryLib

/** The SDK's start-up work once its database is ready: fetch the configs for the delivery point. */
object BackgroundServiceManager {
    fun start() {
        QuickDeliveryLib.fetchConfigs(AddressUtils.getLatLong())
    }
}
