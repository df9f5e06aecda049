package com.application.zomato.login

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.maps.model.LatLng

/** The login screen's reports of what the user does on it, logged to Jumbo under the screen's source. */
class LoginHelper(private val source: String?) {

    fun trackEvent(eventName: String) {
        LoginTracker.trackEvent(eventName, PAGE_NAME, source, null, null, null, null)
    }

    /** Reports a finished sign-in: whether it logged in or signed up, where the user came from and is. */
    fun sendLoginData(
        isLoginFlow: Boolean,
        isSignupFlow: Boolean,
        referrer: Uri?,
        userLatLng: LatLng?,
        extras: Bundle?,
        googleTokenResponse: Boolean?,
        savePreferencesResponseData: Any?
    ) {
        val flow = when {
            isSignupFlow -> "signup"
            isLoginFlow -> "login"
            else -> null
        }
        LoginTracker.trackEvent(
            "login_data_sent",
            PAGE_NAME,
            flow,
            referrer?.toString() ?: extras?.getString(ZomatoActivity.KEY_SOURCE),
            userLatLng?.let { "${it.latitude},${it.longitude}" },
            googleTokenResponse?.toString(),
            (savePreferencesResponseData != null).toString()
        )
    }

    private companion object {
        const val PAGE_NAME = "login"
    }
}
