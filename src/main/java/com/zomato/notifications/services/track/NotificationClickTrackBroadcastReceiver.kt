package com.zomato.notifications.services.track

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * A notification tap that goes through tracking: the tap is reported, then the screen carried in
 * Intent.EXTRA_INTENT is opened.
 */
class NotificationClickTrackBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        @Suppress("DEPRECATION")
        val target: Intent = intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: return
        val trackId = target.getStringExtra("track_id")
        if (!trackId.isNullOrEmpty()) {
            TrackNotificationHelper.scheduleTracking(context, trackId, TrackAction.ACTION_CLICKED, false)
        }
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(target)
    }
}
