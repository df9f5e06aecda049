package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

interface NotificationControllerApi {
    fun cancelNotification(notificationId: Int)

    fun getPendingNotifications(): List<NotificationPayload>

    fun saveNotification(notification: NotificationPayload)

    fun trackReceived(trackId: String, deeplink: String?, displayed: Boolean, displayedInBackground: Boolean, skipTracking: Boolean)
}
