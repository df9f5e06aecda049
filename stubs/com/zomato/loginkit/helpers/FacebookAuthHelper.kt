/*
 * Stand-in for Facebook login (a sign-in service, not rebuilt here): this host has no Facebook
 * account, so a login is reported as failed.
 */
package com.zomato.loginkit.helpers

import android.app.Activity
import com.zomato.loginkit.callbacks.LinkAccountAuthCallback

class FacebookAuthHelper(private val activity: Activity) {
    fun startLogin(callback: LinkAccountAuthCallback) {
        callback.onAuthFailure("Facebook login is not available")
    }
}
