package com.zomato.android.locationkit.data

import java.io.Serializable

/** The strip under the location map that describes the pinned location, as the server sends it. */
class LocationMapFooter : Serializable
