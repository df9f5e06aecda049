package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** Explains a denied permission and offers the app's settings page, where it can be granted. */
object PermissionDialogHelper {

    /**
     * Shows the dialog of [data] over [fragment] (nothing when either is missing): "Go to Settings"
     * opens the app's settings, "Not now" and a dismissal go to [listener].
     */
    @JvmStatic
    fun showPermissionDialog(requestCode: Int, fragment: Fragment, data: PermissionDialogData?, listener: PermissionDialogListener?) {
        val context = fragment.context ?: return
        show(context, data, listener) { fragment.startActivityForResult(settingsIntent(context), requestCode) }
    }

    /**
     * Shows the dialog of [data] over [activity] (nothing when [data] is missing). With [openSettings]
     * "Go to Settings" opens the app's settings page; without it the positive answer is only handed to
     * [listener], which decides what follows.
     */
    @JvmStatic
    fun showPermissionDialog(data: PermissionDialogData?, activity: Activity, requestCode: Int, openSettings: Boolean, listener: PermissionDialogListener?) {
        show(activity, data, listener) { if (openSettings) activity.startActivityForResult(settingsIntent(activity), requestCode) }
    }

    /** Tells why [data]'s permissions are needed; "Allow" asks for them again through [launcher]. */
    @JvmStatic
    fun showRationaleDialog(data: PermissionRationaleData, activity: Activity, launcher: ActivityResultLauncher<Array<String>>?) {
        AlertDialog.Builder(activity)
            .setMessage(data.message)
            .setPositiveButton(R.string.permission_rationale_allow) { _, _ -> launcher?.launch(data.permissions) }
            .setNegativeButton(R.string.permission_dialog_not_now, null)
            .show()
    }

    private fun settingsIntent(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The dialog of [data]: "Go to Settings" runs [goToSettings], then each answer, or a dismissal, goes to [listener]. */
    private fun show(context: Context, data: PermissionDialogData?, listener: PermissionDialogListener?, goToSettings: () -> Unit) {
        data ?: return
        var answered = false
        AlertDialog.Builder(context)
            .setTitle(data.title)
            .setMessage(data.message)
            .setPositiveButton(R.string.permission_dialog_gotosetting) { _, _ ->
                answered = true
                goToSettings()
                listener?.onPositiveClicked()
            }
            .setNegativeButton(R.string.permission_dialog_not_now) { _, _ ->
                answered = true
                listener?.onNegativeClicked()
            }
            .setOnDismissListener { if (!answered) listener?.onDismissed() }
            .show()
    }
}
