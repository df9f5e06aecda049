package com.zomato.dining.smartView

import android.Manifest
import com.google.ar.core.ArCoreApk
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.arkit.helpers.ArSessionHelper
import java.util.function.Consumer

/**
 * Opens the smart menu's AR view once ARCore says whether this device supports it: an unsupported
 * device gets the 3D view; without the camera permission it is asked for first (request code 1).
 */
class ArAvailabilityCallback(private val fragment: SmartViewFragment) : Consumer<ArCoreApk.Availability> {
    override fun accept(availability: ArCoreApk.Availability) {
        val activity = fragment.activity?.takeIf { fragment.isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        val root = fragment.view ?: return
        if (!availability.isSupported) {
            fragment.open3dView()
            return
        }
        if (!CameraPermissionHelper.hasCameraPermission(activity)) {
            fragment.viewModel.awaitingCameraPermission = true
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
            return
        }
        val session = fragment.arSession ?: ArSessionHelper().also { fragment.arSession = it }
        val helper = fragment.arHelper ?: SmartViewArHelper(root, activity, session, fragment).also { fragment.arHelper = it }
        if (fragment.viewModel.isArTabFirst == true) fragment.highlightSecondTab() else fragment.highlightFirstTab()
        fragment.sceneHelper?.hide()
        helper.show()
        fragment.arViewHelper = helper
        fragment.selectModel(fragment.viewModel.selectedIndex)
    }
}
