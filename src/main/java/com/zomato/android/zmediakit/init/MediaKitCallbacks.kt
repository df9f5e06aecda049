package com.zomato.android.zmediakit.init

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * What the media kit asks of the app that uses it: logging, and hooks around the picker, the preview
 * and the editor. [Defaults] holds the kit's own printers for apps that keep the plain logging.
 */
interface MediaKitCallbacks {

    fun onMediaKitInitialized()

    fun logException(errorMessage: String, throwable: Exception)

    fun logMessage(errorMessage: String)

    fun openMediaPreview(activity: Activity, resultReturnData: Bundle)

    fun openMediaEditor(activity: Activity, resultReturnData: Bundle)

    fun onMediaPickerOpened()

    fun onMediaPickerClosed()

    fun onMediaSourceSelected(mediaSource: SelectMediaSource)

    object Defaults {
        private const val TAG = "MediaKit"

        fun printException(errorMessage: String, throwable: Exception) {
            Log.e(TAG, errorMessage, throwable)
        }

        fun printMessage(errorMessage: String) {
            Log.d(TAG, errorMessage)
        }
    }
}
