package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The access-token answer for the quick-delivery chat: the token and the user it belongs to. */
class CalviZoAccessTokenData(
    @SerializedName("access_token")
    @Expose
    val accessToken: String? = null,
    @SerializedName("user")
    @Expose
    val user: User? = null
) : Serializable {
    class User(
        @SerializedName("user_id")
        @Expose
        val userId: Int? = null,
        @SerializedName("channel_user_id")
        @Expose
        val channelUserID: Int? = null
    ) : Serializable
}
