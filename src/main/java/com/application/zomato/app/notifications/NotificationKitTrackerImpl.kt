package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.init.NotificationKitTracker

/**
 * The notification kit's analytics, sent as app events: errors, and the answers to the
 * notification-permission prompt.
 */
class NotificationKitTrackerImpl : NotificationKitTracker {

    override val visibleTag: String = "notification_permission_dialog_visible"

    override val dismissTag: String = "notification_permission_dialog_dismissed"

    /** The event logged when the system's permission request is launched from the prompt. */
    val eventName: String = "notification_permission_requested"

    /** Where the permission prompt last answered was shown from. */
    var eventSource: NotificationTracking.NotificationEventSourceType = NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
        private set

    override fun logError(throwable: Throwable) {
        Jumbo.logEvent(CustomEventMetrics.create("notification_kit_error", throwable.toString()))
    }

    /** The system's answer to the permission request. */
    fun trackPermissionResult(granted: Boolean) {
        Jumbo.logEvent(CustomEventMetrics.create("notification_permission_result", if (granted) "granted" else "denied"))
    }

    /** The answer to the permission prompt shown as [source] (e.g. the full-screen prompt). */
    fun trackPermissionResult(granted: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        eventSource = source
        Jumbo.logEvent(CustomEventMetrics("notification_permission_result", listOf(if (granted) "granted" else "denied", source.name)))
    }

    /** A tap on the prompt's allow (true) or deny (false) button, from [source]. */
    fun trackPermissionButtonClick(allowed: Boolean, source: NotificationTracking.NotificationEventSourceType) {
        eventSource = source
        Jumbo.logEvent(CustomEventMetrics("notification_permission_button_click", listOf(if (allowed) "allow" else "deny", source.name)))
    }

    fun trackPermissionAction(allowed: Boolean, source: NotificationTracking.NotificationEventSourceType) =
        trackPermissionButtonClick(allowed, source)
}
