package com.zomato.notifications.notification.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.zomato.notifications.init.NotificationsConfig

/**
 * Creates the app's channels with the system (Android 8+), each with the sound and vibration the
 * config gives for it.
 */
class NotificationChannelRegistry(
    val context: Context,
    val channelProvider: NotificationChannelProvider,
    val config: NotificationsConfig,
) {
    fun registerChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        channelProvider.getChannels().forEach { data ->
            val channel = NotificationChannel(data.id, data.name, data.importance)
            channel.description = data.description
            config.getSoundUri(data.id)?.let { channel.setSound(it, null) }
            config.getVibrationPattern(data.id)?.let {
                channel.enableVibration(true)
                channel.vibrationPattern = it
            }
            manager.createNotificationChannel(channel)
        }
    }
}
