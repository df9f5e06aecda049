package com.zomato.android.locationkit.data

import java.io.Serializable

/** The server's reverse geocoding answer for a point on the map. */
class LocationFromLatLngResponse : Serializable
