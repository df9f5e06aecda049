package com.calvizo.calvizoCommonsKit.utils.address.models

import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.apprefresh.constants.AppRefreshState
import java.io.Serializable

/** A refresh caused by a new delivery address. */
data class LocationAndAddressAppRefresh(
    val location: LocationDetails,
    val userAddress: UserAddress?,
    val state: AppRefreshState
) : Serializable
