package com.application.zomato.login

/**
 * Told when a skip-login request starts, the guest token it got, or why it failed.
 */
interface SkipLoginListener {
    fun onStart()

    fun onSkipLoginSuccess(token: String)

    fun onError(obj: Any?, message: String?)
}
