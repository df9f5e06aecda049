package com.application.zomato.photocake.cropper.ui

import android.graphics.Bitmap

/** One-shot actions the view model posts for CropImageFragment to carry out. */
sealed class CropImageUiAction {
    object Dismiss : CropImageUiAction()
    object OpenImagePicker : CropImageUiAction()
    object ShowUploading : CropImageUiAction()
    object SaveExistingImage : CropImageUiAction()
    data class SaveCroppedImage(val image: Bitmap?) : CropImageUiAction()
}
