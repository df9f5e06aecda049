package com.zomato.android.zcommons.baseClasses

import android.content.Intent

/**
 * A result an activity received (onActivityResult), handed on to the view model that acts on it.
 */
data class ActivityResultData(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
)
