package com.zomato.crystal.v3.views

import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerInfoWindowData
import com.zomato.crystal.view.CrystalMapFragment

/** The v3 tracking page's map: the page's map, which also hears when the offers are out. */
class CrystalMapFragmentV3 : CrystalMapFragment() {

    /** The tracked marker (e.g. the rider) and its info window, placed by the map quarter the marker is in. */
    var trackedMarker: Marker? = null
    var markerInfoWindowData: MarkerInfoWindowData? = null

    /** The map's room (px) covered at the top and bottom, and where (0..1 of the rest) the upper and lower halves meet. */
    var mapTopPadding: Int = 0
    var mapBottomPadding: Int = 0
    var quadrantSplitRatio: Float = 0.5f

    /** Shows the tracked marker's info window again, e.g. after its quarter changed. */
    fun refreshMarkerInfoWindow() {
        trackedMarker?.takeIf { it.isInfoWindowShown }?.showInfoWindow()
    }


    /** The recenter button was tapped: the camera goes back around the order. */
    fun onRecenterClicked() = resetCamera()

    /** Once the offers are out the map takes gestures again and re-centres around them. */
    fun onOffersShown() {
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        refreshMap()
    }
}
