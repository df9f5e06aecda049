package com.zomato.android.locationkit.utils

/** The panels a location screen moves through: the search list, the pin confirmed on the map, the address saved. */
enum class LocationFlow {
    SEARCH,
    CONFIRM_LOCATION,
    SAVE_ADDRESS
}
