package com.zomato.android.locationkit.utils

/** What the location search screen searches: places and addresses (DEFAULT), or nothing but the address book (INVALID). */
enum class SearchType {
    DEFAULT,
    INVALID
}
