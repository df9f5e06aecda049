package com.application.zomato.user.profile.views.profile2fa.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to a request for a two-factor code: where it went and how to resend or verify it. */
data class SendOtp2FAResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("sfa_results") val sfaResults: SfaResults? = null
) : Serializable {

    data class SfaResults(
        @SerializedName("message_uuid") val messageUUID: String? = null,
        @SerializedName("make_call") val makeCall: Boolean? = null,
        @SerializedName("hash") val hash: String? = null
    ) : Serializable
}
