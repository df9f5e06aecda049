package com.application.zomato.login

import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse

/**
 * The page that confirms an account found for a verified number before it is logged in: with
 * Google, Facebook, or a code sent to the account's email (otpContainer, inflated on first use).
 */
class VerificationPage(pageView: View, val userDetails: LoginOTPVerificationUserDetailResponse) : LoginPage(pageView) {
    var otpContainer: View? = null
    lateinit var otpViews: VerificationOtpViews
}
