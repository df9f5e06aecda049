/*
 * Maps the Retrofit result of an OTP verification request onto an OtpVerificationListener. A
 * successful response body goes to onOtpVerified. A body whose isSuccess is false sends its
 * message to onFailure. A missing response, a non-2xx status, an empty body or a network failure
 * reports onFailure with the status code or error message instead.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpVerificationListener
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes a ZomatoActivity.OtpVerificationHandler but stores it as an OtpVerificationListener, so
 * only that interface is used.
 */
class LoginVerificationCallback(listener: ZomatoActivity.OtpVerificationHandler?) : Callback<LoginOTPVerificationResponse> {
    val listener: OtpVerificationListener?

    init {
        this.listener = listener
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>?, response: Response<LoginOTPVerificationResponse>?) {
        if (response == null || !response.raw().isSuccessful) {
            if (listener != null) {
                // The third argument is the HTTP code as text, for example "401"; with a null
                // response it is the string "null".
                listener?.onFailure(null, null, response?.raw()?.code.toString())
            }
        } else {
            val result: LoginOTPVerificationResponse? = response.body()
            // A 2xx status with an empty body goes to the failure path with its status code.
            if (null != result) {
                if (result.isSuccess()) {
                    if (null != listener) {
                        listener?.onOtpVerified(result)
                    }
                } else {
                    if (null != listener) {
                        // Only the body's message is passed, as the first argument, leaving the
                        // code argument null.
                        listener?.onFailure(result.message, null, null)
                    }
                }
            } else {
                listener?.onFailure(null, null, response.raw().code.toString())
            }
        }
    }

    /**
     * Called for network or conversion errors; the throwable's message may be null.
     */
    override fun onFailure(call: Call<LoginOTPVerificationResponse>?, t: Throwable?) {
        if (null != listener) {
            listener?.onFailure(null, null, t?.message)
        }
    }
}
