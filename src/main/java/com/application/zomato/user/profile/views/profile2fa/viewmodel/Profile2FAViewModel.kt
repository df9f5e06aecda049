package com.application.zomato.user.profile.views.profile2fa.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.user.profile.views.profile2fa.data.SendOtp2FAResponse
import com.application.zomato.user.profile.views.profile2fa.data.VerifyOtp2FAResponse
import com.application.zomato.user.profile.views.profile2fa.network.Profile2FAApi
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The state of one two-factor contact change, shared by the screen's pages: the channel ("phone" or
 * "email"), the last code sent (initiateResponse) and the verification of the current contact
 * (verifyResponse), whose hash allows a code to the new contact.
 */
class Profile2FAViewModel : ViewModel() {

    private val api: Profile2FAApi by lazy { NetworkKit.createService(Profile2FAApi::class.java) }

    var type: String? = null
    var initiateResponse: SendOtp2FAResponse? = null
    var verifyResponse: VerifyOtp2FAResponse? = null

    fun sendOtpToPhone(isdCode: Int, phone: String, hash: String): LiveData<Resource<SendOtp2FAResponse>> =
        sendOtp(mapOf("type" to "phone", "isd_code" to isdCode.toString(), "phone" to phone, "hash" to hash))

    fun sendOtpToEmail(email: String?, hash: String): LiveData<Resource<SendOtp2FAResponse>> =
        sendOtp(mapOf("type" to "email", "email" to email.orEmpty(), "hash" to hash))

    fun sendOtpByUuid(messageUUID: String?, makeCall: Boolean?, type: String): LiveData<Resource<SendOtp2FAResponse>> =
        sendOtp(mapOf("type" to type, "message_uuid" to messageUUID.orEmpty(), "make_call" to (makeCall == true).toString()))

    /** Checks [otp] against the last code sent. */
    fun verifyOtp(otp: String): LiveData<Resource<VerifyOtp2FAResponse>> =
        enqueue(api.verifyOtp(initiateResponse?.sfaResults?.messageUUID.orEmpty(), otp)) { it.status to it.message }

    private fun sendOtp(fields: Map<String, String>): LiveData<Resource<SendOtp2FAResponse>> =
        enqueue(api.sendOtp(fields)) { it.status to it.message }

    /** Loading first, then the body when its status is "success", else an error with its message. */
    private fun <T> enqueue(call: Call<T>, statusOf: (T) -> Pair<String?, String?>): LiveData<Resource<T>> {
        val result = MutableLiveData<Resource<T>>(Resource.loading())
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val (status, message) = body?.let(statusOf) ?: (null to null)
                result.value = if (body != null && status == "success") Resource.success(body) else Resource(Resource.Status.ERROR, null, message)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                result.value = Resource(Resource.Status.ERROR, null, t.message)
            }
        })
        return result
    }
}
