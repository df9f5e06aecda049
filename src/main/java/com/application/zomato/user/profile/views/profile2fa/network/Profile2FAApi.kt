package com.application.zomato.user.profile.views.profile2fa.network

import com.application.zomato.user.profile.views.profile2fa.data.SendOtp2FAResponse
import com.application.zomato.user.profile.views.profile2fa.data.VerifyOtp2FAResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The two-factor API of the edit-profile page. */
interface Profile2FAApi {
    /**
     * Sends a code to a phone number or email address, or again for an earlier message_uuid. A hash
     * of a verified code makes the contact the account's new one once its own code is verified.
     */
    @FormUrlEncoded
    @POST("v2/user/2fa/send_otp")
    fun sendOtp(@FieldMap fields: Map<String, String>): Call<SendOtp2FAResponse>

    @FormUrlEncoded
    @POST("v2/user/2fa/verify_otp")
    fun verifyOtp(@Field("message_uuid") messageUUID: String, @Field("otp") otp: String): Call<VerifyOtp2FAResponse>
}
