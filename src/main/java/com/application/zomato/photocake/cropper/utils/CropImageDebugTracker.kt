package com.application.zomato.photocake.cropper.utils

import com.zomato.commons.logging.AppLogger

/**
 * Tracks the crop screen's taps: each event is logged, and the host that opened the screen may
 * listen to the taps that carry the selected variant.
 */
object CropImageDebugTracker {

    var trackingListener: TrackingListener? = null

    fun trackEvent(eventName: CropImageAppDebugEventsName) {
        AppLogger.log(eventName.name)
    }

    interface TrackingListener {
        fun onEditCancelTap(selectedVariantId: String?)
        fun onChangePhotoTap(selectedVariantId: String?)
        fun onPreviewTap(selectedVariantId: String?)
        fun onSaveImageTap(selectedVariantId: String?)
    }
}
