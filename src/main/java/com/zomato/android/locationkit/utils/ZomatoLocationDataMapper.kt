package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation

/** Turns a saved address into the location the app browses for. */
object ZomatoLocationDataMapper {

    /** The address's point becomes the user-defined point, its alias and text the display lines. */
    @JvmStatic
    fun toZomatoLocation(address: UserAddress): ZomatoLocation = ZomatoLocation().apply {
        addressId = address.id
        userDefinedLatitude = address.latitude
        userDefinedLongitude = address.longitude
        displayTitle = address.alias
        displaySubtitle = address.addressText
        place = address.place
    }
}
