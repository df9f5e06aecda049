package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes

/** Asks for the permissions that reading the user's media of a type takes on the running Android version. */
object StoragePermissionHelper {

    /** Launches [launcher] (a multiple-permissions request) for [mediaType]; a null launcher asks nothing. */
    @JvmStatic
    fun requestPermission(launcher: ActivityResultLauncher<*>?, mediaType: StoragePermissionMediaType) {
        @Suppress("UNCHECKED_CAST")
        (launcher as ActivityResultLauncher<Array<String>>?)?.launch(getPermissions(mediaType))
    }

    /** Asks for [mediaType]'s permissions through [launcher], first telling why ([rationaleRes]) when [showRationale]. */
    @JvmStatic
    fun requestStoragePermission(
        activity: Activity,
        launcher: ActivityResultLauncher<*>?,
        showRationale: Boolean,
        @StringRes rationaleRes: Int,
        mediaType: StoragePermissionMediaType
    ) {
        if (showRationale) Toast.makeText(activity, rationaleRes, Toast.LENGTH_LONG).show()
        requestPermission(launcher, mediaType)
    }

    /** Android 13 split storage reading into per-media permissions. */
    private fun getPermissions(mediaType: StoragePermissionMediaType): Array<String> = when {
        Build.VERSION.SDK_INT < 33 -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        mediaType == StoragePermissionMediaType.IMAGES -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        mediaType == StoragePermissionMediaType.VIDEOS -> arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
        else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    }
}
