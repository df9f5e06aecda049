/*
 * Turns a Retrofit OTP verification response into OtpVerificationListener calls. onOtpVerified
 * fires only when both the HTTP call and the body report success. Every other outcome calls
 * onLoginError: with the body's message as the first argument, or with the status code or
 * throwable message as the third.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpVerificationListener
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginOtpVerificationCallback(handler: LoginOtpCallbackHandler): Callback<LoginOTPVerificationResponse> {
    val callback: OtpVerificationListener? = handler

    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>?) {
        if (response != null && response.isSuccessful) {
            val loginOTPVerificationResponse = response.body()
            // A successful HTTP response with an empty body is reported as an error.
            if (loginOTPVerificationResponse != null) {
                if (loginOTPVerificationResponse.isSuccess) {
                    callback?.onOtpVerified(loginOTPVerificationResponse)
                } else {
                    // A body that reports failure puts its own message in the first argument and
                    // leaves the code argument null.
                    callback?.onLoginError(loginOTPVerificationResponse.message, null, null)
                }
            } else {
                callback?.onLoginError(null, null, response.code().toString())
            }
        } else {
            callback?.onLoginError(null, null, response?.code().toString())
        }
    }

    override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable) {
        callback?.onLoginError(null, null, t.message)
    }
}
