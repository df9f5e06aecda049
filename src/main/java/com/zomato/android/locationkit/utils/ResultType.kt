package com.zomato.android.locationkit.utils

/** Where a location search's result goes: kept inside the screen that searched, or handed out of it. */
enum class ResultType {
    INTERNAL,
    EXTERNAL
}
