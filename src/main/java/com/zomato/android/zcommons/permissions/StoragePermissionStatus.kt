package com.zomato.android.zcommons.permissions

/** Whether the app may read the user's photos. */
enum class StoragePermissionStatus {
    GRANTED,
    DENIED,
}
