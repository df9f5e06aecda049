package com.application.zomato.login

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.PhoneVerificationBaseResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The login API that LoginUtils calls.
 */
interface LoginService {
    /** Logs in with the hash of a verified OTP, linking a provider or email login when one is given. */
    @FormUrlEncoded
    @POST("v2/auth/login_with_hash")
    fun loginWithHash(
        @Field("hash") hash: String,
        @Field("access_token") accessToken: String,
        @Field("provider_id") providerId: String,
        @Field("token") token: String,
        @Field("verified") verified: Boolean,
        @QueryMap config: Map<String, String>
    ): Call<LoginOTPVerificationResponse>

    /** Starts a guest session without an account. */
    @POST("v2/auth/skip_login")
    fun skipLogin(@QueryMap config: Map<String, String>): Call<SkipLoginResponse>

    /** Sends a one-time code to the phone number. */
    @FormUrlEncoded
    @POST("v2/auth/phone/send_otp")
    fun sendPhoneOtp(
        @Field("phone") phone: String,
        @Field("isd_code") isdCode: String,
        @QueryMap config: Map<String, String>
    ): Call<PhoneVerificationBaseResponse>

    /** Checks the code sent to the phone number; a right code logs its user in (or signs a new one up). */
    @FormUrlEncoded
    @POST("v2/auth/phone/verify_otp")
    fun verifyPhoneOtp(
        @Field("phone") phone: String,
        @Field("isd_code") isdCode: String,
        @Field("otp") otp: String,
        @QueryMap config: Map<String, String>
    ): Call<LoginOTPVerificationResponse>
}
