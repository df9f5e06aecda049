package com.application.zomato.login

import com.zomato.loginkit.model.LoginOTPVerificationResponse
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
}
