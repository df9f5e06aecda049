/*
 * Pairs a required location with an address that may be absent.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class LocationAndAddress(
    val location: LocationDetails,
    val address: UserAddress?
) : Serializable
