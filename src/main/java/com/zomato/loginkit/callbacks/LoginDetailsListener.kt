package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginDetails

/** Receives the login details fetched for a session, or why they could not be had. */
interface LoginDetailsListener {
    fun onLoginSuccess(loginDetails: LoginDetails)

    fun onLoginError(errorTitle: String?, obj: Any?, message: String?)
}
