package com.zomato.android.zcommons.permissions

/** Which of the user's media a screen asks to read. */
enum class StoragePermissionMediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS,
}
