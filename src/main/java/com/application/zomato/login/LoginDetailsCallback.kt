package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.callbacks.LoginResultCallback
import com.zomato.loginkit.helpers.EmailLoginData
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the login details response and reports the result to the listener.
 *
 * @param listener the listener to return the information to
 * @param emailSource provides the email that is set on the login details on success
 */
class LoginDetailsCallback(listener: LoginDetailsCallbackHandler?, emailSource: EmailLoginData) : Callback<LoginDetails.Container> {
    val listener: LoginResultCallback?
    val emailSource: EmailLoginData?

    init {
        this.listener = listener
        this.emailSource = emailSource
    }

    /**
     * A non-2xx status reports only the numeric HTTP code as the third argument, and the body is
     * never read.
     */
    override fun onResponse(call: Call<LoginDetails.Container>, response: Response<LoginDetails.Container>) {
        if (!response.raw().isSuccessful) {
            listener?.onFailure(null, null, response.raw().code.toString())
            return
        }
        val container: LoginDetails.Container? = response.body()
        val loginDetails: LoginDetails? = container?.loginDetails
        // A missing body, missing details or unsuccessful details all end in onFailure. Only
        // successful details reach onLoginSuccess.
        if (loginDetails == null || !loginDetails.isSuccess()) {

            // failure cases
            var failureMessage: String? = null
            if (null != listener) {
                // 1. look for message in object
                if (!TextUtils.isEmpty(loginDetails?.message)) {
                    failureMessage = loginDetails?.message
                } // 2. look for display message in object
                else if (!TextUtils.isEmpty(loginDetails?.displayMessage)) {
                    failureMessage = loginDetails?.displayMessage
                }
                // The title prefers message over displayMessage and stays null when both are
                // empty. The third argument comes from getErrorMessage, which uses the same order
                // with fixed fallback codes.
                listener?.onFailure(failureMessage, null, LoginUtils.getErrorMessage(loginDetails))
            }
            return
        }

        // success case
        loginDetails.email = emailSource?.email
        // The email comes from emailSource, not the response, and may be null.
        listener?.onLoginSuccess(loginDetails)
    }

    /**
     * Transport errors pass only the throwable's message, which may be null.
     */
    override fun onFailure(call: Call<LoginDetails.Container>, t: Throwable) {
        listener?.onFailure(null, null, t.message)
    }
}
