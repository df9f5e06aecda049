/*
 * Reports the outcome of an OTP send request to an OtpRequestCallback. A non-2xx status, an empty
 * body or a network failure goes to onFailure with the status code or error message, a body whose
 * isSuccess is false goes to onFailure with no details, and only a successful body reaches
 * onOtpSent.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.OtpRequestCallback
import com.zomato.loginkit.model.OtpLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OtpLoginCallback(listener: OtpRequestCallback?) : Callback<OtpLoginResponse> {
    val listener: OtpRequestCallback?

    init {
        this.listener = listener
    }

    override fun onResponse(call: Call<OtpLoginResponse>, response: Response<OtpLoginResponse>) {
        // With no listener the response is dropped, since every outcome is reported through it.
        if (listener == null) {
            return
        }
        if (!response.raw().isSuccessful) {
            listener?.onFailure(null, null, response.raw().code.toString())
            return
        }
        val otpLoginResponse: OtpLoginResponse? = response.body()
        if (otpLoginResponse == null) {
            listener?.onFailure(null, null, response.raw().code.toString())
            return
        }
        if (!otpLoginResponse.isSuccess()) {
            // A failed body passes all three arguments as null, so callers get no message to show.
            listener?.onFailure(null, null, null)
            return
        }
        listener?.onOtpSent(otpLoginResponse)
    }

    override fun onFailure(call: Call<OtpLoginResponse>?, t: Throwable?) {
        listener?.onFailure(null, null, t?.message)
    }
}
