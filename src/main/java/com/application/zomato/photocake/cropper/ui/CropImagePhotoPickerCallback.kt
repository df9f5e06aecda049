/*
 * Handles the photo picker result for the crop screen and ignores it when the fragment has no view
 * model. A null uri means no photo came back: it dismisses the screen only in crop mode, so
 * preview modes stay open. A non-null uri goes to the view model to be decoded.
 */
package com.application.zomato.photocake.cropper.ui

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResultCallback

class CropImagePhotoPickerCallback(
    val fragment: CropImageFragment,
) : ActivityResultCallback<Uri?> {

    override fun onActivityResult(uri: Uri?) {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            // This is null when the fragment has no context, and the view model then stores a null
            // bitmap.
            val contentResolver: ContentResolver? = fragment.context?.contentResolver

            when {
                uri == null -> {
                    val uiState = viewModel.uiState.value
                    if (uiState.mode == CropImageUiState.Mode.CROP_USER_IMAGE) {
                        viewModel.actions.postValue(CropImageUiAction.Dismiss)
                    }
                }
                else -> viewModel.onUserPhotoSelected(uri, contentResolver)
            }
        }
    }
}
