package com.library.zomato.chat.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The support SDK's access token answer; like GetPayloadTokenResponse, either field may be absent.
 */
data class GetAccessTokenResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("access_token")
    @Expose
    val accessToken: String?
) : Serializable
