/*
 * Delayed work on the map fragment, chosen by mode. Mode 0 fades the overlay container in and
 * switches it to the expanded overlay state over 400 ms. Any other mode calls
 * showLocationView(true).
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager

class LocationMapDelayedTask(val fragment: LocationMapFragment, val mode: Int) : Runnable {

    override fun run() {
        fragment.apply {
            when(mode) {
                0 -> {
                    val transition: Transition = Fade(Fade.IN)
                    transition.setDuration(400L)
                    // Started before the visibility and state changes so that both are captured by
                    // the fade.
                    TransitionManager.beginDelayedTransition(binding.overlayContainer, transition)

                    binding.overlayContainer.visibility = View.VISIBLE
                    applyOverlayState(
                            expandedOverlayState
                    )
                    binding.overlayContainer.requestLayout()
                }
                else -> {
                    showLocationView(true)
                }
            }
        }
    }
}
