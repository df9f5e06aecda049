/*
 * Picks a permission dialog's title and message once, at construction. The camera permission gets
 * its own pair of strings, and any other permission gets the general title and message.
 */
package com.zomato.android.zcommons.permissions

import android.content.Context
import com.application.zomato.R

/** What a permission dialog says for [permission]. */
class PermissionDialogData(val permission: String, context: Context) {
    val title: String
    val message: String

    init {
        val camera = permission == android.Manifest.permission.CAMERA
        title = context.getString(if (camera) R.string.permission_dialog_camera_title else R.string.permission_dialog_title)
        message = context.getString(if (camera) R.string.permission_dialog_camera_message else R.string.permission_dialog_enablenotif)
    }
}
