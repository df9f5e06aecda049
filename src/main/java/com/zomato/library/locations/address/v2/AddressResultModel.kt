package com.zomato.library.locations.address.v2

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import java.io.Serializable

/**
 * What an address or location screen hands back: the chosen location and, when it is a saved
 * address, that address. Without an explicit address, one is taken from a location that points
 * at a saved address (positive address id).
 */
data class AddressResultModel @JvmOverloads constructor(
    val zomatoLocation: ZomatoLocation? = null,
    val userAddress: UserAddress? = zomatoLocation?.takeIf { (it.addressId ?: 0) > 0 }?.let { location ->
        UserAddress(
            id = location.addressId ?: 0,
            alias = location.locationAlias ?: location.displayTitle,
            addressText = location.displaySubtitle ?: location.entitySubtitle,
            latitude = location.coordinates.latitude,
            longitude = location.coordinates.longitude,
            place = location.place
        )
    }
) : Serializable
