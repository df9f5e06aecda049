package com.zomato.notifications.permission

import com.library.zomato.jumbo2.tables.NotificationTracking
import java.io.Serializable

/**
 * The dialog's message and the screen it was opened from, for tracking.
 */
data class NotificationPermissionFragmentData(
    var dialogSubTitleValue: String? = null,
    val source: NotificationTracking.NotificationEventSourceType? = null,
) : Serializable
