package com.application.zomato.notifications

import android.content.Context
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.init.NotificationInitConfig

/**
 * The app's notifications: built by the application component at start, it starts the
 * notification kit with the app's config, channels, tracker and token sync.
 */
class AppNotifications(val context: Context, val initConfig: NotificationInitConfig) {
    init {
        NotificationKit.init(initConfig)
    }
}
