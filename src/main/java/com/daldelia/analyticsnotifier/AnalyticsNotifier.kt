/*
 * Stores each event that AnalyticsManager.send passes in. Once the manager and the builder are
 * set, it also reposts one notification titled with the latest event and showing the running
 * count.
 */
package com.daldelia.analyticsnotifier

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.daldelia.analyticsnotifier.model.EventData2

/**
 * Debug aid: keeps the events sent in this process and shows their count in a notification
 * that opens the event list.
 */
object AnalyticsNotifier {
    const val CHANNEL_GROUP_ID = "analytics_notifier_group"
    const val CHANNEL_GROUP_NAME = "Analytics"
    const val CHANNEL_ID = "analytics_notifier"
    const val CHANNEL_NAME = "Analytics events"
    private const val NOTIFICATION_ID = 7301

    /**
     * notify shows nothing until both the manager and the builder are assigned; application is not
     * read here.
     */
    lateinit var application: Application
    lateinit var notificationManager: NotificationManager
    lateinit var notificationBuilder: Notification.Builder

    /**
     * Adding is synchronized, but iterating needs a lock on the list itself, as
     * ActivityAnalyticsEventList takes.
     */
    val events: MutableList<EventData2<String, Any?>> = java.util.Collections.synchronizedList(ArrayList())

    fun notify(eventData: EventData2<String, Any?>) {
        events.add(eventData)
        // The event is kept even before set-up; only the notification is skipped.
        if (::notificationBuilder.isInitialized && ::notificationManager.isInitialized) {
            // Posting under the same id replaces the earlier notification rather than stacking a
            // new one, and the shared builder is changed on every call.
            notificationManager.notify(
                NOTIFICATION_ID,
                notificationBuilder
                    .setContentTitle(eventData.eventName)
                    .setContentText("${events.size} events")
                    .build()
            )
        }
    }
}
