package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import com.zomato.commons.helpers.BasePreferencesManager

/** Phone verification steps shared by the screens that verify a number. */
object PhoneVerificationUtils {

    /** A code was sent to the phone: the time is kept as the last verification request. */
    @JvmStatic
    fun onVerificationRequested(activity: Activity?) {
        BasePreferencesManager.putLong(System.currentTimeMillis(), "phone_verification_requested_at")
    }
}
