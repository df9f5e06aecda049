package com.zomato.notifications.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    /**
     * A channel is active when notifications are on for the app and the channel exists and is not
     * blocked; before Android 8 only the app setting counts.
     */
    @JvmStatic
    fun isNotificationChannelActive(context: Context, channelId: String?): Boolean {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelId == null) return true
        val channel = context.getSystemService(NotificationManager::class.java)?.getNotificationChannel(channelId)
        return channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE
    }
}
