package com.zomato.android.zcommons.helpers

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Camera permission checks for the AR dish viewer. The request uses request code 0, which the
 * screens' onRequestPermissionsResult checks for.
 */
object CameraPermissionHelper {

    @JvmStatic
    fun hasCameraPermission(context: Context?): Boolean =
        context != null &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestCameraPermission(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 0)
    }
}
