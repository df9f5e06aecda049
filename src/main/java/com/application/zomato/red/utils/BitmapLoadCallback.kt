package com.application.zomato.red.utils

import android.graphics.Bitmap

/** Told when an image asked for is loaded ([bitmap]; null when it could not be). */
interface BitmapLoadCallback {
    fun onBitmapReady(bitmap: Bitmap?)
}
