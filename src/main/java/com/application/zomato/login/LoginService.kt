package com.application.zomato.login

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpLoginResponse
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

    /** Sends a code to the email of the account behind identifier_hash. */
    @FormUrlEncoded
    @POST("v2/auth/email/send_otp")
    fun sendEmailVerification(
        @Field("email") email: String,
        @Field("identifier_hash") identifierHash: String,
        @QueryMap config: Map<String, String>
    ): Call<OtpLoginResponse>

    /** Checks the code sent to the email; a right code logs the account behind identifier_hash in. */
    @FormUrlEncoded
    @POST("v2/auth/email/verify_otp")
    fun verifyEmailOtp(
        @Field("email") email: String,
        @Field("identifier_hash") identifierHash: String,
        @Field("otp") otp: String,
        @QueryMap config: Map<String, String>
    ): Call<LoginOTPVerificationResponse>
}
