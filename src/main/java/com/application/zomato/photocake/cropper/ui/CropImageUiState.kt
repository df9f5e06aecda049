package com.application.zomato.photocake.cropper.ui

import android.graphics.Bitmap

/**
 * The crop screen's state. mode picks what the two buttons do; userImage is the photo the user
 * picked, croppedImage the part of it inside the crop frame.
 */
data class CropImageUiState(
    val mode: Mode,
    val userImage: Bitmap?,
    val croppedImage: Bitmap?,
    val existingImageUrl: String?,
    val shimmerTextResId: Int?,
    val shimmer: Boolean,
    val errorMessage: String?,
    val isUploading: Boolean,
    val showRetry: Boolean,
) {
    enum class Mode {
        CROP_USER_IMAGE,
        PREVIEW,
        EXISTING_PREVIEW,
        USER_SELECTED_IMAGE_PREVIEW,
    }
}
