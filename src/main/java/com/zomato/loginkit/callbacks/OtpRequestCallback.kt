package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.OtpLoginResponse

/** Told when an OTP request starts, when the code is sent, or why it was not. */
interface OtpRequestCallback {
    fun onStart()

    fun onOtpSent(loginOTPReponse: OtpLoginResponse)

    fun onFailure(errorTitle: String?, obj: Any?, message: String?)
}
