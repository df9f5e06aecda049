/*
 * Stand-in for Google sign-in from the login screen's options (a sign-in service, not rebuilt
 * here): this host has no Google account, so a sign-in is reported as failed.
 */
package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.LoginActivityWithGoogleVerificationCallbackHandler

class GoogleLoginHelper(private val activity: Activity) {
    fun signIn(callback: LoginActivityWithGoogleVerificationCallbackHandler) {
        callback.onGoogleSignInFailed("Google sign-in is not available")
    }
}
