package com.zomato.android.locationkit.data

import java.io.Serializable

/** The header above the location search bar on the map screens, as the server sends it. */
class HeaderInfo : Serializable
