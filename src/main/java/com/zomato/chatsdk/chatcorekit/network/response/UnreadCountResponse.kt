package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The chat backend's answer to an unread-count poll; a null count means none was reported.
 */
data class UnreadCountResponse(
    @SerializedName("unread_count")
    val unreadCount: Int? = null
) : Serializable
