package com.zomato.library.locations.address.v2.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Ends the pin's drop onto the map: the ring starts pulsing under it and the location view shows. */
class LocationMarkerAnimationListener(val fragment: LocationMapFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.apply {
            isPinAnimating = false
            if (!isAdded) return
            binding.pinPulseView.startAnimation()
            pinUpdateHandler.post(LocationMapDelayedTask(this, 1))
        }
    }
}
