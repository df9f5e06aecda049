package com.application.zomato.app

import android.app.NotificationManager
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.notification.channels.NotificationChannelData
import com.zomato.notifications.notification.channels.NotificationChannelProvider
import com.zomato.notifications.notification.data.NotificationPayload

/**
 * The app's notification channels: the default one, which every payload without a channel of its
 * own is shown on.
 */
class ZomatoNotificationChannelProvider : NotificationChannelProvider {
    override fun getChannels(): List<NotificationChannelData> = listOf(
        NotificationChannelData(
            NotificationPayload.DEFAULT_CHANNEL_ID,
            ResourceUtils.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        )
    )
}
