/*
 * A lighter camera-move-started listener. It cancels pending handler work, empties the overlay
 * container, clears the pin location and hides the bubble and pulse. Unlike
 * LocationMapCameraListener, it logs nothing and leaves the confirm button alone.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.google.android.gms.maps.GoogleMap

class LocationMapMoveListener(val fragment: LocationMapFragment) : GoogleMap.OnCameraMoveStartedListener {
    override fun onCameraMoveStarted(reason: Int) {
        fragment.apply {
            fetchLocationHandler.removeCallbacksAndMessages(null)
            pinUpdateHandler.removeCallbacksAndMessages(null)
            // Removes the overlay's child views rather than hiding them, so they have to be added
            // again before the overlay can show anything.
            binding.overlayContainer.removeAllViews()
            viewmodel.pinLocation.value = null
            uiInterface?.get()?.getSearchListener()?.setMapMoving(true)
            binding.pinInfoBubble.visibility = View.GONE
            binding.pinPulseView.stopAnimation()
        }
    }
}
