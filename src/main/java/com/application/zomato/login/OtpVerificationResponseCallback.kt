/*
 * Converts the result of an OTP-based login into a LoginResultCallback outcome. A non-2xx status
 * or an empty body reports onFailure with the status code. A successful body is copied into a new
 * LoginDetails holding the access token, id, email, name and thumb, which goes to onLoginSuccess.
 * Any other body sends its message to onFailure, and network errors send the throwable's message.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.LoginResultCallback
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback that turns a successful OTP verification response into login details for the listener
 */
class OtpVerificationResponseCallback(listener: LoginDetailsCallbackHandler?) : Callback<LoginOTPVerificationResponse> {
    /**
     * Declared as LoginResultCallback while the constructor takes a LoginDetailsCallbackHandler,
     * so only that interface's methods are called.
     */
    val listener: LoginResultCallback?

    init {
        this.listener = listener
    }

    override fun onResponse(call: Call<LoginOTPVerificationResponse>, response: Response<LoginOTPVerificationResponse>) {
        // Non-2xx responses report only the code, for example "500", as the third argument.
        if (!response.raw().isSuccessful) {
            listener?.onFailure(null, null, response.raw().code.toString())
            return
        }
        // A 2xx status with an empty body is reported to the listener as a failure.
        val loginOTPReponse: LoginOTPVerificationResponse = response.body() ?: run {
            listener?.onFailure(null, null, response.raw().code.toString())
            return
        }
        if (loginOTPReponse.isSuccess()) {
            if (null != listener) {
                // Only these five fields are copied, so any other LoginDetails field keeps its
                // default value.
                val loginDetails: LoginDetails = LoginDetails()
                loginDetails.setAccessToken(loginOTPReponse.getAccessToken())
                loginDetails.setId(loginOTPReponse.getId())
                loginDetails.setEmail(loginOTPReponse.getEmail())
                loginDetails.setName(loginOTPReponse.getName())
                loginDetails.setThumb(loginOTPReponse.getThumb())
                listener?.onLoginSuccess(loginDetails)
            }
        } else {
            if (null != listener) {
                // The response message goes in the first argument with no code, unlike the
                // status-code failures above.
                listener?.onFailure(loginOTPReponse.getMessage(), null, null)
            }
        }
    }

    override fun onFailure(call: Call<LoginOTPVerificationResponse>, t: Throwable?) {
        listener?.onFailure(null, null, t?.message)
    }
}
