/*
 * Maps the Retrofit result of a phone verification request onto a PhoneVerificationListener. A
 * successful body goes to onPhoneVerified and a body whose isSuccess is false sends its message to
 * onFailure. An empty body, a non-2xx status or a null response sends the status code as text, and
 * network errors send the throwable's message.
 */
package com.application.zomato.login

import com.zomato.loginkit.callbacks.PhoneVerificationListener
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The ZomatoActivity.PhoneVerificationHandler argument is stored as a PhoneVerificationListener.
 */
class PhoneVerificationCallback(listener: ZomatoActivity.PhoneVerificationHandler?) : Callback<PhoneVerificationBaseResponse> {
    val listener: PhoneVerificationListener?

    init {
        this.listener = listener
    }

    override fun onResponse(call: Call<PhoneVerificationBaseResponse>?, response: Response<PhoneVerificationBaseResponse>?) {
        // The body is read only for a non-null response with a 2xx status; every other case falls
        // to the final else.
        if (response != null && response.raw().isSuccessful) {
            val result: PhoneVerificationBaseResponse? = response.body()
            // A 2xx status with an empty body is reported as a failure carrying the status code.
            if (result != null) {
                if (result.isSuccess()) {
                    if (null != listener) {
                        listener?.onPhoneVerified(result)
                    }
                } else {
                    if (null != listener) {
                        // The message from the response body is the first argument, and the code
                        // argument stays null.
                        listener?.onFailure(result.message, null, null)
                    }
                }
            } else {
                if (null != listener) {
                    listener?.onFailure(null, null, response.raw().code.toString())
                }
            }
        } else {
            if (null != listener) {
                // A null response gives the code text "null" here, because toString is called on a
                // null code.
                listener?.onFailure(null, null, response?.raw()?.code.toString())
            }
        }
    }

    /**
     * Called for network or conversion errors; the throwable's message may be null.
     */
    override fun onFailure(call: Call<PhoneVerificationBaseResponse>?, t: Throwable?) {
        if (null != listener) {
            listener?.onFailure(null, null, t?.message)
        }
    }
}
