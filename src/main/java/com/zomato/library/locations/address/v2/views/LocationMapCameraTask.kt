/*
 * Runs delayed work on the map fragment, chosen by mode. Mode 0 logs the current camera target and
 * fetches the pin location for it. Any other mode fades the overlay container into the collapsed
 * overlay state over 300 ms.
 */
package com.zomato.library.locations.address.v2.views

import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.zomato.commons.ZLatLng
import com.zomato.library.locations.tracking.LocationTrackerImpl

class LocationMapCameraTask(val fragment: LocationMapFragment, val mode: Int) : Runnable {
    override fun run() {
        fragment.apply {
            when(mode) {
                0 -> {
                    val camera = googleMap?.cameraPosition?.target
                    LocationTrackerImpl.trackMapEvent("map_camera_change", camera?.latitude.toString(), camera?.longitude.toString())
                    // If the map or its camera position is null, the event above still logs "null"
                    // text, but no fetch happens.
                    googleMap?.cameraPosition?.target?.let {
                        fetchPinLocation(ZLatLng(it))
                    }
                }
                else -> {
                    val transition: Transition = Fade(Fade.IN)
                    transition.setDuration(300L)
                    // Called before applyOverlayState so that the changes to overlayContainer made
                    // in this frame are captured and faded in.
                    TransitionManager.beginDelayedTransition(binding.overlayContainer, transition)
                    applyOverlayState(
                            collapsedOverlayState
                    )
                    binding.overlayContainer.requestLayout()
                }
            }
        }
    }
}
