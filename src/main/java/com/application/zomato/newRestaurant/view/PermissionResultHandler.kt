package com.application.zomato.newRestaurant.view

import androidx.activity.result.ActivityResultCallback

/**
 * Result of the notification permission prompt the page launched: the listener parked in
 * [ResMenuCartActivity.pendingPermissionAction] is told the answer once and then dropped.
 */
class PermissionResultHandler(private val activity: ResMenuCartActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        val listener = activity.pendingPermissionAction ?: return
        activity.pendingPermissionAction = null
        listener.onResult(result)
    }
}
