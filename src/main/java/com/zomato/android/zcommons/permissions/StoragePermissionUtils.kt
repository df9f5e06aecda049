package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

/** Reads the photo-reading permission the running Android version asks for. */
object StoragePermissionUtils {

    @JvmStatic
    fun getStoragePermissionStatus(context: Context): StoragePermissionStatus {
        // Android 13 split storage reading into per-media permissions.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            StoragePermissionStatus.GRANTED
        } else {
            StoragePermissionStatus.DENIED
        }
    }
}
