/*
 * A saved address: required id and location, optional title and name.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class UserAddress(
    val addressId: Int,
    val location: LocationDetails,
    val entityTitle: String? = null,
    val entityName: String? = null
) : Serializable
