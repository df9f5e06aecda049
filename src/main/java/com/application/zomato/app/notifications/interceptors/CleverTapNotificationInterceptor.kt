/*
 * Claims CleverTap notifications from the notification queue. handle turns the payload data into a
 * Bundle and returns false unless CleverTapNotificationHelper says it came from CleverTap. For a
 * CleverTap payload with a non-empty "nm" value, it first reports campaign details to the
 * EventCallback. It then passes the RemoteMessage to the helper to build the notification, and
 * stores the current time in preferences when that succeeds.
 */
package com.application.zomato.app.notifications.interceptors

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.application.zomato.app.notifications.interceptors.clevertap.CleverTapNotificationHelper
import com.google.firebase.messaging.RemoteMessage
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.notifications.notification.data.NotificationPayload
import com.zomato.notifications.notification.parser.NotificationQueueItem
import com.zomato.notifications.utils.NotificationUtils

class CleverTapNotificationInterceptor(val context: Context, val tracker: EventCallback) : NotificationQueueItem {

    override fun handle(notificationPayload: NotificationPayload): Boolean {

        val extras: Bundle = CommonsHelper.toBundle(notificationPayload.data)
        if (CleverTapNotificationHelper.isCleverTapNotification(extras = extras)) {
            if (!TextUtils.isEmpty(extras.getString("nm"))) {
                val campaignId = extras.getString("wzrk_id")
                // Bundle.getBoolean yields false for a missing key, so campaignType is "PUSH" only
                // when the "wzrk-pn" flag is set; otherwise it is an empty string.
                val campaignType = if (extras.getBoolean("wzrk-pn")) "PUSH" else ""
                val campaignImageKey = extras.getString("wzrk-bp")
                val isChannelActive = NotificationUtils.isNotificationChannelActive(context, notificationPayload.channelId)
                tracker.onEvent(CleverTapNotificationEvent(campaignId, campaignType,
                    campaignImageKey, isChannelActive))
            }
            val message : RemoteMessage? = notificationPayload.remoteMessage
            message?.let {
                // The timestamp is written only when the helper reports the notification was
                // created; a null message or a failed build leaves the stored time unchanged.
                if(CleverTapNotificationHelper.handleCleverTapMessage(context,it)) {
                    BasePreferencesManager.putLong(System.currentTimeMillis(), "last_clevertap_notification_displayed_time")
                }
            }
            // Returns true for every CleverTap payload, even one with no RemoteMessage or a failed
            // build.
            return true
        }
        return false
    }

    interface EventCallback {
        fun onEvent(event: CleverTapNotificationEvent)
    }
}
