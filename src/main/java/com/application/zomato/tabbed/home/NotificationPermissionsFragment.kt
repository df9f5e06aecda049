package com.application.zomato.tabbed.home

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.application.zomato.R
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.brandreferral.view.ClickActionHandler
import com.zomato.commons.helpers.ResourceUtils
import com.library.zomato.jumbo2.tables.NotificationTracking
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
    private var permissionRequested = false

    /** The same tracker as [notificationTracker], under the name the allow button's handler uses. */
    val tracker: NotificationKitTrackerImpl? get() = notificationTracker

    /** The system's permission request: its answer is tracked and closes the prompt. */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        setPermissionGranted(granted)
        tracker?.trackPermissionResult(granted, NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN)
        closeScreen()
    }

    override fun onViewInflated(view: View, bundle: Bundle?) {
        super.onViewInflated(view, bundle)
        heading?.text = ResourceUtils.getString(R.string.notification_permission_full_screen_title)
        subheading?.text = ResourceUtils.getString(R.string.notification_permission_full_screen_subtitle)
        primaryButton?.text = ResourceUtils.getString(R.string.notification_permission_full_screen_allow)
        primaryButton?.setOnClickListener(ClickActionHandler(this, 12))
        secondaryButton?.text = ResourceUtils.getString(R.string.notification_permission_full_screen_not_now)
        secondaryButton?.setOnClickListener(PermissionClickListener(this, 1))
    }

    /** Whether the allow button asked the system for the permission. */
    fun setPermissionRequested(requested: Boolean) {
        permissionRequested = requested
    }

    fun setDismissed(dismissed: Boolean) = setDismissedByUser(dismissed)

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
            permissionRequested -> listener?.onResult(false)
        }
    }
}
