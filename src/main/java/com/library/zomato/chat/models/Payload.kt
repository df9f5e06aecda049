/*
 * Models the decoded contents of a payload token, mapping the short JSON keys uid, client_id,
 * display_name and exp onto named fields.
 */
package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable, so missing keys leave null values instead of failing the parse.
 */
data class Payload(
    @SerializedName("uid")
    @Expose
    val userId: String?,
    @SerializedName("client_id")
    @Expose
    val clientId: Int?,
    @SerializedName("display_name")
    @Expose
    val displayName: String?,
    @SerializedName("exp")
    @Expose
    val tokenExpiryTime: Long?,
) : Serializable {

    override fun toString(): String {
        return "Payload(userId=$userId, clientId=$clientId, displayName=$displayName, tokenExpiryTime=$tokenExpiryTime)"
    }
}
