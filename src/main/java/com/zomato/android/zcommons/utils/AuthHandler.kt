package com.zomato.android.zcommons.utils

/** A screen that can sign the user in; [onLoggedIn] runs once they are. */
interface AuthHandler {
    fun startAuth(onLoggedIn: () -> Unit)

    fun login(onLoggedIn: () -> Unit) = startAuth(onLoggedIn)
}
