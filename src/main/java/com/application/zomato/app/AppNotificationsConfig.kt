package com.application.zomato.app

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import com.application.zomato.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.notifications.init.NotificationsConfig
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * The app's side of the notification kit: a tap opens the payload's deeplink (or url) in the app,
 * or the app's launcher screen; notifications not yet opened are kept in the app's preferences.
 */
class AppNotificationsConfig(private val context: Context) : NotificationsConfig {

    private companion object {
        const val PENDING_KEY = "pending_notifications"
    }

    private val gson = Gson()

    override fun defaultTitle(): String = context.getString(R.string.app_name)

    override fun createContentIntent(payload: NotificationPayload): Intent = createIntent(payload.actionUrl, payload.deeplink)

    override fun createIntent(url: String?, deeplink: String?): Intent {
        val target = deeplink?.takeIf { it.isNotBlank() } ?: url?.takeIf { it.isNotBlank() }
        val intent = if (target != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(context.packageName)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // The app keeps no state that a payload changes before it is shown.
    override fun configureFromPayload(payload: NotificationPayload) = Unit

    override fun getSoundUri(channelId: String): Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    // null: the channel vibrates with the system's pattern.
    override fun getVibrationPattern(channelId: String): LongArray? = null

    // The app's channels keep the system's light.
    override fun applyLedSettings(payload: NotificationPayload) = Unit

    override fun saveNotification(payload: NotificationPayload) {
        val pending = getPendingNotifications().filter { it.notificationId != payload.notificationId } + payload
        BasePreferencesManager.putString(PENDING_KEY, gson.toJson(pending))
    }

    override fun getPendingNotifications(): List<NotificationPayload> {
        val json = BasePreferencesManager.getString(PENDING_KEY, null) ?: return emptyList()
        return gson.fromJson<List<NotificationPayload>>(json, object : TypeToken<List<NotificationPayload>>() {}.type) ?: emptyList()
    }

    override fun trackNotification(trackId: String, deeplink: String?, displayedInBackground: Boolean, skipTracking: Boolean) {
        if (skipTracking) return
        Jumbo.logEvent(CustomEventMetrics("notification_opened", listOf(trackId, deeplink, displayedInBackground.toString())))
    }
}
