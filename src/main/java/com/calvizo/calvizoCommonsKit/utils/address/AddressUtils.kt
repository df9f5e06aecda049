package com.calvizo.calvizoCommonsKit.utils.address

import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails

/**
 * The address the SDK delivers to, set by the host whenever the user's address changes.
 */
object AddressUtils {

    @JvmStatic
    var locationAndAddress: LocationAndAddress? = null

    /** The current delivery point; 0,0 while the host has not set an address yet. */
    @JvmStatic
    fun getLatLong(): LocationDetails = locationAndAddress?.location ?: LocationDetails(0.0, 0.0)
}
