package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An account found for a verified number or email, which the user may link a sign-in provider to. */
class LoginOTPVerificationUserDetailResponse(
    @SerializedName("identifier_hash") @Expose private val identifierHash: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
) : Serializable {
    fun getIdentifierHash(): String = identifierHash.orEmpty()
}
