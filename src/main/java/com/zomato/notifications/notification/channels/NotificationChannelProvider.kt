package com.zomato.notifications.notification.channels

/**
 * The app's notification channels.
 */
interface NotificationChannelProvider {
    fun getChannels(): List<NotificationChannelData>
}

data class NotificationChannelData(
    val id: String,
    val name: String,
    val importance: Int,
    val description: String? = null,
)
