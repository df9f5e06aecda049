package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

interface NotificationDispatcher {
    /** Posts the notification; true when it was shown with its big picture. */
    fun showNotification(notificationPayload: NotificationPayload): Boolean
}
