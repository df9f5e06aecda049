package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View

/** The close button of a bottom sheet: shown above the sheet's content, and closing it the way the sheet asks. */
object BottomSheetCloseButtonHelper {

    /**
     * Shows [closeButtonContainer] over [content]; a tap on it or on [closeButton], or the back key on [dialog],
     * runs [onCloseClick].
     */
    fun setup(dialog: Dialog?, content: View, closeButtonContainer: View, closeButton: View, onCloseClick: () -> Unit) {
        closeButtonContainer.visibility = View.VISIBLE
        closeButtonContainer.bringToFront()
        content.requestLayout()
        closeButtonContainer.setOnClickListener { onCloseClick() }
        closeButton.setOnClickListener { onCloseClick() }
        dialog?.setOnCancelListener { onCloseClick() }
    }
}
