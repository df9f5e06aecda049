package com.zomato.android.zcommons.tabbed.data

/** Where a home tab's floating view sits, by the [type] the server sends in its config. */
enum class Position(val type: String) {
    BOTTOM_CENTER("bottom_center"),
}
