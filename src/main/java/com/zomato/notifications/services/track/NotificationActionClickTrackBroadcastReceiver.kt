package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.notifications.NotificationKit
import com.zomato.notifications.notification.data.NotificationAction

/**
 * A tap on a notification's button: the notification is removed, the tap reported and the button's
 * screen opened.
 */
class NotificationActionClickTrackBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val action = intent.getSerializableExtra("notif_action") as? NotificationAction ?: return
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notification_id", 0))
        action.trackId?.takeIf { it.isNotEmpty() }?.let {
            TrackNotificationHelper.scheduleTracking(context, it, TrackAction.ACTION_BUTTON_CLICKED, false)
        }
        val config = NotificationKit.config?.config ?: return
        val target = config.createIntent(CommonsHelper.formatUrl(action.actionUrl), action.deeplink)
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }
}
