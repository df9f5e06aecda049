// Stand-in for the Pine Labs PinePerks card SDK's selfie check (not served; it is a device/identity SDK): a
// plain view whose capture button asks for a picture. No camera is driven here, so the capture button only
// turns off while the (never-finishing) capture is pending.
package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture

class SelfieValidationView(context: Context) : FrameLayout(context) {

    /** The capture the user asked for, while it is pending. */
    var pendingCapture: ImageCapture? = null
        private set

    /** Whether the last capture passed the check. */
    private var validationState: Boolean = false

    /** The check's answer for a capture of [view], shown once it is in. */
    class ValidationCallback(@JvmField val `this$0`: SelfieValidationView)

    companion object {
        @JvmStatic
        fun getValidationState(view: SelfieValidationView): Boolean = view.validationState

        /** Shows [passed] on [view]: the capture is no longer pending. */
        @JvmStatic
        fun updateValidationState(view: SelfieValidationView, passed: Boolean) {
            view.validationState = passed
            view.pendingCapture = null
        }

        /** The capture button's tap. */
        @JvmStatic
        fun onCaptureClicked(view: SelfieValidationView, imageCapture: ImageCapture, button: View?) {
            view.pendingCapture = imageCapture
            button?.isEnabled = false
        }
    }
}
