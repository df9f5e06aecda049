package com.zomato.chatsdk.init

import android.app.Activity
import android.os.Bundle
import com.zomato.android.zmediakit.init.MediaKitCallbacks
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource

/**
 * Media kit hooks for chat. Exceptions and messages go to the kit's default printers, while
 * picker, preview and editor hooks do nothing.
 */
object ChatSdkMediaCallbacks : MediaKitCallbacks {
    override fun onMediaKitInitialized() {
    }

    /**
     * The message and exception go only to the kit's default printer, not to ChatTracker.
     */
    override fun logException(errorMessage: String, throwable: Exception) {
        MediaKitCallbacks.Defaults.printException(errorMessage, throwable)
    }

    override fun openMediaPreview(activity: Activity, resultReturnData: Bundle) {

    }

    override fun logMessage(errorMessage: String) {
        MediaKitCallbacks.Defaults.printMessage(errorMessage)
    }

    override fun onMediaPickerOpened() {
    }

    override fun onMediaPickerClosed() {
    }

    override fun onMediaSourceSelected(mediaSource: SelectMediaSource) {
    }

    override fun openMediaEditor(activity: Activity, resultReturnData: Bundle) {

    }

}
