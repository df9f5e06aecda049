/*
 * A point as latitude and longitude, both required, non-null doubles.
 */
package com.calvizo.calvizoCommonsKit.models

import java.io.Serializable

data class LocationDetails(
    val latitude: Double,
    val longitude: Double
) : Serializable
