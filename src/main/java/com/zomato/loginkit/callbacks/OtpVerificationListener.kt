package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginOTPVerificationResponse

/** Receives the result of an OTP check: a failed request, a refused code, or the verified user. */
interface OtpVerificationListener {
    fun onOtpVerified(response: LoginOTPVerificationResponse)

    fun onLoginError(errorTitle: String?, obj: Any?, message: String?)

    fun onFailure(errorTitle: String?, obj: Any?, message: String?)
}
