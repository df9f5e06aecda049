package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginDetails

/** Told when a login request starts, succeeds or fails. */
interface LoginResultCallback {
    fun onStart()

    fun onLoginSuccess(loginDetails: LoginDetails)

    fun onFailure(errorTitle: String?, obj: Any?, message: String?)
}
