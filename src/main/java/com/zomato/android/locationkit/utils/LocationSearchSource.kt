package com.zomato.android.locationkit.utils

/** Where a location search was opened from; [source] is the name sent to the backend and to tracking. */
enum class LocationSearchSource(val source: String) {
    ADDRESS_BOOK("address_book"),
    APP_LAUNCH_CACHE("app_launch_cache"),
    QUICK_GROCERY("quick_grocery"),
}
