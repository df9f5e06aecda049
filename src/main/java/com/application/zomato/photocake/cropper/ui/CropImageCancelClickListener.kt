/*
 * Posts Dismiss when the cancel view is tapped, and does nothing without a view model.
 */
package com.application.zomato.photocake.cropper.ui

import android.view.View

class CropImageCancelClickListener(
    val fragment: CropImageFragment,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.viewModel?.actions?.postValue(CropImageUiAction.Dismiss)
    }
}
