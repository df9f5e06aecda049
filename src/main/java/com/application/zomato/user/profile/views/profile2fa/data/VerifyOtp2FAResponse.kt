package com.application.zomato.user.profile.views.profile2fa.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a two-factor code: results.hash proves the verification to the next request. */
data class VerifyOtp2FAResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("results") val results: Results? = null
) : Serializable {

    data class Results(
        @SerializedName("hash") val hash: String? = null
    ) : Serializable
}
