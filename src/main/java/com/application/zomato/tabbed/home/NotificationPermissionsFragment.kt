package com.application.zomato.tabbed.home

import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.zomato.notifications.permission.NotificationPermissionListener

/**
 * The full-screen prompt for the notification permission. When it closes, [listener] hears how it
 * ended: granted, or dismissed by the user.
 */
class NotificationPermissionsFragment : PermissionFragment() {

    var notificationTracker: NotificationKitTrackerImpl? = NotificationKitTrackerImpl()
    var listener: NotificationPermissionListener? = null
    private var dismissedByUser = false
    private var permissionGranted = false

    fun setDismissedByUser(dismissed: Boolean) {
        dismissedByUser = dismissed
    }

    fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }

    /** Takes the prompt off the screen and tells [listener] how it ended. */
    fun closeScreen() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        when {
            permissionGranted -> listener?.onResult(true)
            dismissedByUser -> listener?.onDismiss()
        }
    }
}
