/*
 * Holds the login Retrofit service together with shared LiveData for languages, OTP success and
 * login success. It turns missing or failed LoginDetails into an error string. It also sends the
 * hash-login and skip-login requests: each one calls listener.onStart first, then enqueues the
 * call and reports the result through the listener asynchronously.
 */
package com.application.zomato.login

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.NetworkKit
import com.zomato.android.zcommons.tabbed.data.LanguageData
import com.zomato.loginkit.common.NetworkUtils
import com.zomato.loginkit.helpers.EmailLoginData
import com.zomato.loginkit.helpers.ProviderLoginData
import com.zomato.loginkit.model.LoginDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Helper for the login API calls and the shared login state
 */
object LoginUtils {
    /**
     * Created once when the object is first used and shared by every request in this object.
     */
    val logger: LoginService = NetworkKit.createService(LoginService::class.java)
    /**
     * Fallback error strings for a null LoginDetails and for one that carries no message or
     * display message.
     */
    val nullDetailsMessage: String = "LoginDetailsNull"
    val zeroStatusMessage: String = "LoginDetailsStatusZero"

    val languageData: MutableLiveData<List<LanguageData>> = MutableLiveData()
    val otpSuccessState: MutableLiveData<Boolean> = MutableLiveData()
    val loginSuccessState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Chooses the error by priority. A null object gives nullDetailsMessage, otherwise the message
     * is used, then displayMessage, and otherwise zeroStatusMessage. For example, an empty message
     * with displayMessage "Try again" returns "Try again".
     */
    fun getErrorMessage(loginDetails: LoginDetails?): String? {
        val error: String
        when {
            null == loginDetails -> {
                error = nullDetailsMessage
            }
            !TextUtils.isEmpty(loginDetails.message) -> {
                error = loginDetails.message!!
            }
            !TextUtils.isEmpty(loginDetails.displayMessage) -> {
                error = loginDetails.displayMessage!!
            }
            else -> {
                error = zeroStatusMessage
            }
        }
        return error
    }

    fun requestOtpLogin(hash: String, provider: ProviderLoginData?, details: EmailLoginData?,
                        listener: LoginDetailsCallbackHandler) {
        listener.onStart()
        // Empty strings and false are sent when provider or details is null, or when one of their
        // getters returns null.
        var accessToken: String = ""
        var providerId: String = ""
        var token: String = ""
        var verified = false
        provider?.let {
            accessToken = it.getAccessToken() ?: ""
            providerId = it.getProviderId() ?: ""
        }
        details?.let {
            token = it.getToken() ?: ""
            verified = it.isVerified()
        }
        val config = NetworkUtils.getVersionMap()
        // The response goes to OtpVerificationResponseCallback, which builds LoginDetails and
        // reports to the same listener.
        logger.loginWithHash(
                hash,
                accessToken,
                providerId,
                token,
                verified,
                config
        ).enqueue(OtpVerificationResponseCallback(listener))
    }

    /**
     * requestSkipLogin method triggers an api call to skip login
     */
    fun requestSkipLogin(listener: SkipLoginListener) {
        listener.onStart()
        val config = NetworkUtils.getVersionMap()
        logger.skipLogin(config).enqueue(object : Callback<SkipLoginResponse> {
            override fun onResponse(call: Call<SkipLoginResponse>?, skipLoginResponse: Response<SkipLoginResponse>?) {
                // A null response or a non-2xx status reports onError with the status code as
                // text; for a null response that text is "null".
                if (skipLoginResponse == null || !skipLoginResponse.raw().isSuccessful) {
                    listener.onError(null, skipLoginResponse?.raw()?.code.toString())
                    return
                }
                val skipLoginResponseBody: SkipLoginResponse? = skipLoginResponse.body()
                if (skipLoginResponseBody == null) {
                    listener.onError(null, skipLoginResponse.raw().code.toString())
                    return
                }
                // The call counts as a success only when the response status is exactly "success"
                // and the token is non-empty; otherwise onError gets two nulls.
                if (skipLoginResponseBody.response == null ||
                        "success" != skipLoginResponseBody.response?.status ||
                        TextUtils.isEmpty(skipLoginResponseBody.response?.token)) {
                    listener.onError(null, null)
                    return
                }
                listener.onSkipLoginSuccess(skipLoginResponseBody.response?.token!!)
            }


            // Network or conversion failures pass only the throwable's message, which may be null.
            override fun onFailure(call: Call<SkipLoginResponse>?, e: Throwable?) {
                listener.onError(null, e?.message)
            }
        })
    }
}
