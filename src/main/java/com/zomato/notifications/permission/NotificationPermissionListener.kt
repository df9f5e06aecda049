package com.zomato.notifications.permission

/**
 * Hears how a notification permission request ended. onResult gets null when no runtime request
 * was possible (before Android 13).
 */
interface NotificationPermissionListener {
    fun onResult(isGranted: Boolean?)

    fun onDismiss() {}

    fun onPermissionGranted() = onResult(true)

    fun onPermissionDenied() = onResult(false)
}
