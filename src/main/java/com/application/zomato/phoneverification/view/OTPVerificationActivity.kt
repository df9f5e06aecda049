package com.application.zomato.phoneverification.view

import androidx.appcompat.app.AppCompatActivity

/** The screen where the user types the one-time password sent to the phone number being verified. */
class OTPVerificationActivity : AppCompatActivity() {

    /** Told how the one-time password check ended. */
    interface OtpCallback

    companion object {
        /** The callback of the verification in progress, if one is. */
        @JvmField
        var otpCallback: OtpCallback? = null
    }
}
