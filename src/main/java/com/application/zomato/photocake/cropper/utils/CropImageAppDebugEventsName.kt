/*
 * CropImageDebugTracker.trackEvent logs each constant's name, so renaming one changes the logged
 * event.
 */
package com.application.zomato.photocake.cropper.utils

/** The crop screen's tap events. */
enum class CropImageAppDebugEventsName {
    CROP_IMAGE_EDIT_CANCEL_TAP,
    CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP,
    CROP_IMAGE_RETRY_TAP,
    CROP_IMAGE_PREVIEW_TAP,
    CROP_IMAGE_SAVE_IMAGE_TAP,
}
