// Stand-in for the Pine Labs PinePerks card SDK's selfie check (not served; it is a device/identity SDK): a
// plain view whose capture button asks for a picture. No camera is driven here, so the capture button only
// turns off while the (never-finishing) capture is pending. A saved picture is previewed with confirm and retake
// buttons; the confirmed picture is kept; the retake button submits the kept picture and takes the buttons away.
package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.ImageCapture

class SelfieValidationView(context: Context) : FrameLayout(context) {

    /** The capture the user asked for, while it is pending. */
    var pendingCapture: ImageCapture? = null
        private set

    private val selfieImageView = android.widget.ImageView(context)
    private val confirmButton = View(context)
    private val retakeButton = View(context)

    /** The picture the user confirmed. */
    var confirmedUri: android.net.Uri? = null

    /** A listener of the view's buttons, with the view it belongs to. */
    interface ClickListener {
        val owner: SelfieValidationView
    }

    /** Told when a capture was saved to a file; its retake button's listener. */
    class ImageSavedCallback(@JvmField val `this$0`: SelfieValidationView) : ClickListener {
        override val owner: SelfieValidationView
            get() = `this$0`
    }

    /** Whether the last capture passed the check. */
    private var validationState: Boolean = false

    /** The check's answer for a capture of [view], shown once it is in. */
    class ValidationCallback(@JvmField val `this$0`: SelfieValidationView)

    companion object {
        /** The saved picture is shown with its confirm and retake buttons. */
        @JvmStatic
        fun showPreview(view: SelfieValidationView) {
            if (view.selfieImageView.parent == null) {
                view.addView(view.selfieImageView)
                view.addView(view.confirmButton)
                view.addView(view.retakeButton)
            }
            view.pendingCapture = null
        }

        /** A tap on the view's capture control: no camera here, so the control turns off while pending. */
        @JvmStatic
        fun handleClick(@Suppress("UNUSED_PARAMETER") view: SelfieValidationView, button: View?) {
            button?.isEnabled = false
        }

        /** The picture the user kept, if any. */
        @JvmStatic
        fun getSelection(view: SelfieValidationView): android.net.Uri? = view.confirmedUri

        /** Submits [selection] as the kept picture and takes the preview's buttons away. */
        @JvmStatic
        fun submitSelection(view: SelfieValidationView, selection: android.net.Uri?) {
            view.confirmedUri = selection
            view.removeView(view.confirmButton)
            view.removeView(view.retakeButton)
        }

        @JvmStatic
        fun getSelfieImageView(view: SelfieValidationView): android.widget.ImageView = view.selfieImageView

        @JvmStatic
        fun getConfirmButton(view: SelfieValidationView): View = view.confirmButton

        @JvmStatic
        fun getRetakeButton(view: SelfieValidationView): View = view.retakeButton

        /** The user kept the picture at [uri]. */
        @JvmStatic
        fun onSelfieConfirmed(view: SelfieValidationView, uri: android.net.Uri?) {
            view.confirmedUri = uri
        }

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
