/*
 * Takes a dialog, turns off the view model's camera-request flag, then opens the fragment's 3D
 * view.
 */
package com.zomato.dining.smartView

import android.content.DialogInterface

internal class CameraRequestAlertPopupCallback(private val fragment: SmartViewFragment):(DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        fragment.viewModel.shouldShowCameraRequest = false
        fragment.open3dView()
    }
}
