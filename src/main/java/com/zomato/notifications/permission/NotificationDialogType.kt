package com.zomato.notifications.permission

enum class NotificationDialogType {
    /** The app's own dialog (NotificationPermissionFragment) before the system prompt. */
    CUSTOM,
    /** The system prompt straight away. */
    SYSTEM,
}
