package com.application.zomato.helpers

import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.Profile

/** The app's Facebook session. */
object FacebookHelper {
    /** Forgets the Facebook session, so the next Facebook login starts afresh (without the SDK started there is none). */
    @JvmStatic
    fun logout() {
        if (!FacebookSdk.isInitialized()) return
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
    }
}
