package com.library.zomato.jumbo2

import com.library.zomato.jumbo2.tables.NotificationTracking

/**
 * Runs a notification tracking event, with the type deciding which thread does the work.
 */
class NotificationTrackingTask(
    val target: NotificationTracking,
    val type: Int
) : Runnable {
    // Type 0 sends the notification event; any other type queues a type 0 task on the Jumbo worker.
    override fun run() {
        when (type) {
            0 -> {
                // track the notification
                try {
                    Jumbo.sendToServer(
                        "app_notification_events",
                        null,
                        JumboHelper.notificationToJson(target)
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
                return
            }
            else -> {
                // Re-submitting as type 0 moves the tracking onto Jumbo's worker thread, which
                // avoids an infinite loop.
                Jumbo.worker.submit(NotificationTrackingTask(target, 0))
                return
            }
        }
    }
}
