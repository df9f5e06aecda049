package com.application.zomato.phoneverification.view

import androidx.appcompat.app.AppCompatActivity

/** The phone number verification screen; it hosts [PhoneVerificationFragment]. */
class PhoneVerificationActivity : AppCompatActivity() {
    companion object {
        /** The name tracking events give the screen the verification was started from (see [PhoneVerificationFragment.verificationSource]). */
        @JvmStatic
        fun getSourceName(source: Int): String = when (source) {
            1 -> "profile"
            2 -> "cart"
            else -> "login"
        }
    }
}
