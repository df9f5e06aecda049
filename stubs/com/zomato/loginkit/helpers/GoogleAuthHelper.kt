/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here), from the login screen's options
 * (GoogleLoginHelper) and for linking an account: this host has no Google account, so a login is
 * reported as failed.
 */
package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback
import com.zomato.loginkit.callbacks.LoginActivityWithGoogleVerificationCallbackHandler

typealias GoogleLoginHelper = GoogleAuthHelper

class GoogleAuthHelper(private val activity: Activity) {
    fun startLogin(callback: LinkAccountAuthCallback) {
        callback.onAuthFailure("Google sign-in is not available")
    }

    fun signIn(callback: LoginActivityWithGoogleVerificationCallbackHandler) {
        callback.onGoogleSignInFailed("Google sign-in is not available")
    }
}
