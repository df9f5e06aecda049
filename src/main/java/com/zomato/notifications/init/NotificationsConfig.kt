package com.zomato.notifications.init

import android.content.Intent
import android.net.Uri
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * What the app decides about its notifications: where a tap leads, the sound, vibration and light
 * of each channel, the title when a payload has none, and how receipts are recorded.
 */
interface NotificationsConfig {
    fun defaultTitle(): String

    /** The screen a tap on this notification opens. */
    fun createContentIntent(payload: NotificationPayload): Intent

    /** The screen for a url or deeplink, used when the tap goes through the tracking receiver. */
    fun createIntent(url: String?, deeplink: String?): Intent

    /** Lets the app adjust its state from a payload before it is shown. */
    fun configureFromPayload(payload: NotificationPayload)

    fun getSoundUri(channelId: String): Uri?

    fun getVibrationPattern(channelId: String): LongArray?

    fun applyLedSettings(payload: NotificationPayload)

    fun saveNotification(payload: NotificationPayload)

    fun getPendingNotifications(): List<NotificationPayload>

    fun trackNotification(trackId: String, deeplink: String?, displayedInBackground: Boolean, skipTracking: Boolean)
}
