/*
 * Turns a Retrofit LoginDetails.Container response into LoginDetailsListener calls. onLoginSuccess
 * fires only for a successful HTTP response whose details report isSuccess. Every other outcome
 * calls onLoginError: with the HTTP status code as text, with the throwable's message for network
 * failures, or with a message taken from the details.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.zomato.loginkit.callbacks.LoginDetailsListener
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginDetailsCallback2(handler: LoginDetailsCallbackHandler): Callback<LoginDetails.Container> {
    val callback: LoginDetailsListener? = handler

    override fun onResponse(call: Call<LoginDetails.Container>, response: Response<LoginDetails.Container>?) {
        val loginDetails = response?.body()?.loginDetails
        if (response != null && response.isSuccessful) {
            if (loginDetails != null && loginDetails.isSuccess) callback?.onLoginSuccess(loginDetails)
            else {
                var errMsg: String? = null
                // The error text prefers message over displayMessage. For example, an empty
                // message and a displayMessage of "Retry" gives "Retry", and if both are empty the
                // text stays null.
                if (!TextUtils.isEmpty(loginDetails?.message)) {
                    errMsg = loginDetails?.message
                } else if (!TextUtils.isEmpty(loginDetails?.displayMessage)) {
                    errMsg = loginDetails?.displayMessage
                }
                callback?.onLoginError(
                    errMsg,
                    null,
                    LoginUtils.getErrorMessage(loginDetails)
                )
            }
        } else {
            callback?.onLoginError(null, null, response?.code().toString())
        }
    }

    override fun onFailure(call: Call<LoginDetails.Container>, t: Throwable) {
        callback?.onLoginError(null, null, t.message)
    }

}
