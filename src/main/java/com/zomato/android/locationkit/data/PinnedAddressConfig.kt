package com.zomato.android.locationkit.data

import java.io.Serializable

/** How the location search pins saved addresses at the top of its list, as the server sends it. */
class PinnedAddressConfig : Serializable
