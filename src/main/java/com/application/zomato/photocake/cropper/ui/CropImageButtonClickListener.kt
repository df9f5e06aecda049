/*
 * Routes taps on the crop screen's two buttons to view-model actions and state changes. The button
 * type fixed at construction and the current UI mode read from the fragment pick the branch. Type
 * 0 dismisses while cropping, or opens the image picker in any preview mode. Other types start an
 * upload while cropping, or post a save action in a preview mode. Each handled branch also records
 * a debug event and passes the selected variant id to the optional tracking listener.
 */
package com.application.zomato.photocake.cropper.ui

import android.view.View
import com.application.zomato.photocake.cropper.utils.CropImageAppDebugEventsName
import com.application.zomato.photocake.cropper.utils.CropImageDebugTracker
import kotlinx.coroutines.flow.update

class CropImageButtonClickListener(
    val fragment: CropImageFragment,
    val buttonType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A null state gives a null mode, which matches no listed mode and falls into the empty
        // else branch, so the tap is ignored.
        val mode = fragment.getUiState()?.mode
        // 0 is the edit / change-photo button, anything else the primary action button
        when (buttonType) {
            0 -> when (mode) {
                CropImageUiState.Mode.CROP_USER_IMAGE -> {
                    fragment.viewModel?.actions?.postValue(CropImageUiAction.Dismiss)
                    val selectedVariantId = fragment.initModel.selectedVariantId
                    CropImageDebugTracker.trackEvent(CropImageAppDebugEventsName.CROP_IMAGE_EDIT_CANCEL_TAP)
                    CropImageDebugTracker.trackingListener?.onEditCancelTap(selectedVariantId)
                }
                CropImageUiState.Mode.PREVIEW,
                CropImageUiState.Mode.EXISTING_PREVIEW,
                CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW -> {
                    fragment.viewModel?.actions?.postValue(CropImageUiAction.OpenImagePicker)
                    val selectedVariantId = fragment.initModel.selectedVariantId
                    CropImageDebugTracker.trackEvent(CropImageAppDebugEventsName.CROP_IMAGE_CHANGE_PHOTO_BUTTON_TAP)
                    CropImageDebugTracker.trackingListener?.onChangePhotoTap(selectedVariantId)
                }
                else -> {}
            }
            else -> when (mode) {
                CropImageUiState.Mode.CROP_USER_IMAGE -> {
                    // The state is read again here only to check showRetry, which separates a
                    // retry from a first upload.
                    val state = fragment.getUiState()
                    if (state != null && state.showRetry) {
                        // On retry, showRetry is cleared before showUploading so the retry flag is
                        // already false when the uploading flags are set. With no view model,
                        // nothing changes but the retry event is still tracked.
                        fragment.viewModel?.let { viewModel ->
                            viewModel.uiState.update { it.copy(showRetry = false) }
                            viewModel.showUploading()
                        }
                        CropImageDebugTracker.trackEvent(CropImageAppDebugEventsName.CROP_IMAGE_RETRY_TAP)
                    } else {
                        fragment.viewModel?.showUploading()
                        val selectedVariantId = fragment.initModel.selectedVariantId
                        CropImageDebugTracker.trackEvent(CropImageAppDebugEventsName.CROP_IMAGE_PREVIEW_TAP)
                        CropImageDebugTracker.trackingListener?.onPreviewTap(selectedVariantId)
                    }
                }
                CropImageUiState.Mode.PREVIEW,
                CropImageUiState.Mode.EXISTING_PREVIEW,
                CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW -> {
                    // The branch is chosen by the view model's own state flow, not the fragment's
                    // copy. PREVIEW saves the cropped image held in state, while the other two
                    // preview modes save the existing image.
                    fragment.viewModel?.let { viewModel ->
                        val state = viewModel.uiState.value
                        when (state.mode) {
                            CropImageUiState.Mode.PREVIEW ->
                                viewModel.actions.postValue(CropImageUiAction.SaveCroppedImage(state.croppedImage))
                            CropImageUiState.Mode.EXISTING_PREVIEW,
                            CropImageUiState.Mode.USER_SELECTED_IMAGE_PREVIEW ->
                                viewModel.actions.postValue(CropImageUiAction.SaveExistingImage)
                            else -> {}
                        }
                    }
                    // Tracking runs after the view-model block even when the view model is null,
                    // so a save tap is always recorded in these modes.
                    val selectedVariantId = fragment.initModel.selectedVariantId
                    CropImageDebugTracker.trackEvent(CropImageAppDebugEventsName.CROP_IMAGE_SAVE_IMAGE_TAP)
                    CropImageDebugTracker.trackingListener?.onSaveImageTap(selectedVariantId)
                }
                else -> {}
            }
        }
    }
}
