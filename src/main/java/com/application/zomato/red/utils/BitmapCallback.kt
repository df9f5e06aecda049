package com.application.zomato.red.utils

import android.graphics.Bitmap

/** Handed the bitmap that was loaded for a dialog (null when none could be loaded), to show the dialog with it. */
interface BitmapCallback {
    fun showBitmapDialog(bitmap: Bitmap?)
}
