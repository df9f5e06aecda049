package com.zomato.android.locationkit.data

import java.io.Serializable

/** The bubble shown over the map pin for the location it stands on, as the server sends it. */
class PinLocationInfo : Serializable
