package com.zomato.android.zcommons.loginless

/** What a screen does once the login it asked for succeeds. */
enum class UserLoggedInAction {
    ADD_FAVORITE,
    CUSTOM,
    REFRESH,
}
