/*
 * Stand-in for Google sign-in (a sign-in service, not rebuilt here): this host has no Google
 * account, so a login is reported as failed.
 */
package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback

class GoogleAuthHelper(private val activity: Activity) {
    fun startLogin(callback: LinkAccountAuthCallback) {
        callback.onAuthFailure("Google sign-in is not available")
    }
}
