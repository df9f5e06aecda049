package com.zomato.android.zcommons.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Checks a runtime permission before an action that needs it, asking for it when it is missing. */
object PermissionChecks {

    const val REQUEST_CODE_CALL_PHONE = 101

    /** True when the app may place calls; otherwise asks the user for it and returns false. */
    @JvmStatic
    fun checkCallPermission(activity: Activity): Boolean {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PHONE)
        return false
    }
}
