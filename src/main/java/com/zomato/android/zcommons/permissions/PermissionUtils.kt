package com.zomato.android.zcommons.permissions

/** Reads the answers to a permission request. */
object PermissionUtils {

    /** A storage request's answers (permission name -> granted): granted only when every permission asked was. */
    @JvmStatic
    fun getStoragePermissionStatus(results: Map<*, *>): StoragePermissionStatus =
        if (results.isNotEmpty() && results.values.all { it == true }) StoragePermissionStatus.GRANTED else StoragePermissionStatus.DENIED
}
