package com.zomato.notifications.notification.data

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One push message as the app shows it. id is the notification channel; notificationId tells
 * notifications apart on the device; extras travel with the click for tracking.
 */
data class NotificationPayload(
    @SerializedName("id")
    val id: String = DEFAULT_CHANNEL_ID,
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("notification_id")
    val notificationId: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("sub_text")
    val subText: String? = null,
    @SerializedName("large_icon")
    val largeIcon: String? = null,
    @SerializedName("big_picture")
    val bigPicture: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("action_url")
    val actionUrl: String? = null,
    @SerializedName("track_id")
    val trackId: String? = null,
    @SerializedName("extras")
    val extras: Map<String, String>? = null,
    @SerializedName("action1")
    val action1: NotificationAction? = null,
    @SerializedName("action2")
    val action2: NotificationAction? = null,
    @SerializedName("action3")
    val action3: NotificationAction? = null,
    @SerializedName("data")
    val data: Map<String, String>? = null,
) : Serializable {

    val channelId: String
        get() = id

    /** The push message this payload was read from, when it came by push; not serialised. */
    @Transient
    var remoteMessage: RemoteMessage? = null

    companion object {
        const val DEFAULT_CHANNEL_ID = "default"
    }
}
