package com.zomato.android.locationkit.ui

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands a ready map to [callback] while [fragment] is still on screen, with the page's own
 * gestures: the pin stays at the centre, so the map neither rotates nor tilts.
 */
class CustomMapReadyCallback(
    private val fragment: CustomMapFragment,
    private val callback: OnMapReadyCallback,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        if (!fragment.isAdded) return
        map.uiSettings.isRotateGesturesEnabled = false
        map.uiSettings.isTiltGesturesEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        callback.onMapReady(map)
    }
}
