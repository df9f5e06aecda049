package com.zomato.notifications.init

import com.zomato.notifications.notification.channels.NotificationChannelRegistry
import com.zomato.notifications.workers.fcmtokensync.FcmTokenSync

/**
 * With turnOffTrampoline set a tap opens the screen directly instead of passing through the click
 * tracking receiver.
 */
class NotificationInitConfig(
    val appName: String,
    val config: NotificationsConfig,
    val channels: NotificationChannelRegistry,
    val tracker: NotificationKitTracker?,
    val turnOffTrampoline: Boolean,
    val fcmTokenSync: FcmTokenSync,
) {
    val useActivityIntent: Boolean
        get() = turnOffTrampoline
}
