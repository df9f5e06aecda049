package com.zomato.notifications.init

/**
 * The app's analytics for the notification kit: errors, and the event tags of the permission
 * dialog.
 */
interface NotificationKitTracker {
    val visibleTag: String

    val dismissTag: String

    fun logError(throwable: Throwable)
}
