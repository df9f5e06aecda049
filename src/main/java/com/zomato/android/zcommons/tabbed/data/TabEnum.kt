package com.zomato.android.zcommons.tabbed.data

/** The kinds of home-screen tab, by the [id] the server gives a [Tab]. */
enum class TabEnum(val id: String) {
    TAB_TYPE_ZOMATO_MONEY("zomato_money"),
    TAB_TYPE_DINING("dining"),
}
