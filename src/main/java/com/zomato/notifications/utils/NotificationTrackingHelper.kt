package com.zomato.notifications.utils

import com.library.zomato.jumbo2.NotificationTrackingTask
import com.library.zomato.jumbo2.tables.NotificationTracking

/**
 * Sends notification-permission events to Jumbo's "app_notification_events", on Jumbo's worker.
 */
object NotificationTrackingHelper {

    @JvmStatic
    @JvmOverloads
    fun track(
        eventName: NotificationTracking.EventName,
        sourceType: NotificationTracking.NotificationEventSourceType = NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED,
    ) {
        val event = NotificationTracking.builder()
        event.eventName = eventName
        event.eventSourceType = sourceType
        NotificationTrackingTask(event.build(), 1).run()
    }

    @JvmStatic
    fun trackEvent(eventName: NotificationTracking.EventName) = track(eventName)
}
