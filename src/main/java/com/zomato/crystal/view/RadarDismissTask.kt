/*
 * Undoes the radar's setup. It removes the radar view, brings back the directions button and map
 * gestures, then clears the overlay flag so CrystalMapView takes touches again.
 */
package com.zomato.crystal.view

import android.app.Activity
import android.graphics.Point
import android.view.View
import com.zomato.crystal.data.CrystalOffersData

/** The radar is done: it fades out and the map gets its directions button and gestures back. */
class RadarDismissTask(
    private val fragment: CrystalTopFragmentV2,
    private val data: CrystalOffersData,
    private val point: Point,
    private val activity: Activity,
) : Runnable {
    override fun run() {
        // A late run after the activity or fragment is gone does nothing.
        if (activity.isFinishing || activity.isDestroyed || !fragment.isAdded) return
        // With no radar view it was already dismissed, so a second run changes nothing.
        val radar = fragment.radarView ?: return
        radar.isAnimatingRadar = false
        fragment.radarContainer?.removeView(radar)
        fragment.radarContainer?.visibility = View.GONE
        fragment.radarView = null
        fragment.mapView?.setDirectionButtonVisibility(true)
        fragment.mapView?.mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(true)
        fragment.viewModel?.mapOverlayLiveData?.value = false
    }
}
