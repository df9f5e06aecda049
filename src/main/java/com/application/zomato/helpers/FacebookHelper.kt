package com.application.zomato.helpers

import com.facebook.AccessToken
import com.facebook.Profile

/** The app's Facebook session. */
object FacebookHelper {
    /** Forgets the Facebook session, so the next Facebook login starts afresh. */
    @JvmStatic
    fun logout() {
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
    }
}
