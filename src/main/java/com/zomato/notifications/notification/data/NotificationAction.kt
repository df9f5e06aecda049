package com.zomato.notifications.notification.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A button under a notification: its title and where it leads.
 */
data class NotificationAction(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("action_url")
    val actionUrl: String? = null,
    @SerializedName("track_id")
    val trackId: String? = null,
) : Serializable
