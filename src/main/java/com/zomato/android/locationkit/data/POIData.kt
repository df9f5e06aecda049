package com.zomato.android.locationkit.data

import java.io.Serializable

/** A point of interest near the pin, shown as a marker on the map. */
class POIData : Serializable
