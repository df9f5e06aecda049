package com.zomato.notifications.notification.parser

import com.zomato.notifications.notification.data.NotificationPayload

/**
 * One step of the chain a received payload passes through; true when this step handled it.
 */
interface NotificationQueueItem {
    fun handle(notificationPayload: NotificationPayload): Boolean
}
