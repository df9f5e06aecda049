package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's answer to a sign-in: its status and the session's access token. */
class OauthApiResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("access_token") @Expose val accessToken: String? = null,
) : Serializable
