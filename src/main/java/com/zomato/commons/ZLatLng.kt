/*
 * A serializable pair of coordinates that converts to and from the Maps LatLng type.
 */
package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/** A point on the map, in degrees. */
data class ZLatLng(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double
) : Serializable {
    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    /**
     * Round-trips with the LatLng constructor.
     */
    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
