/*
 * Holds the Gson-mapped reply of a payload-token request, with a status and the token read from
 * the JSON "token" key.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both fields are nullable, so a reply without either key still parses.
 */
data class GetPayloadTokenResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("token")
    @Expose
    val payloadToken: String?
) : Serializable {
    override fun toString(): String {
        return "GetPayloadTokenResponse(status=$status, payloadToken=$payloadToken)"
    }
}
