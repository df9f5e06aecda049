/*
 * Handles a button click on one of two permission screens, chosen by mode. The given fragment is
 * cast to that screen's type, so the mode must match the fragment or the cast throws.
 */
package com.application.zomato.tabbed.home

import android.view.View
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.CustomEventMetrics
import com.library.zomato.jumbo2.tables.NotificationTracking

class PermissionClickListener(val fragment: PermissionFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: location permission screen, otherwise: notification permission screen
        when (mode) {
            0 -> {
                val locationFragment = fragment as HomeLocationFragment
                // The event is logged before the click is handled, so it records the permission
                // state from before the click.
                val record = CustomEventMetrics.EventRecord()
                record.eventName = locationFragment.trackingEventName
                record.value4 = HomeLocationFragment.getLocationPermissionState()
                Jumbo.logEvent(record.build())
                HomeLocationFragment.handlePermissionClick(locationFragment)
            }
            else -> {
                val notificationFragment = fragment as NotificationPermissionsFragment
                // The result is recorded as a user dismissal without a grant and reported only if
                // the fragment has a tracker, all before the screen closes.
                notificationFragment.setDismissedByUser(true)
                notificationFragment.setPermissionGranted(false)
                notificationFragment.notificationTracker?.trackPermissionResult(
                    false,
                    NotificationTracking.NotificationEventSourceType.NOTIFICATION_PERMISSION_FULL_SCREEN
                )
                notificationFragment.closeScreen()
            }
        }
    }
}
