package com.zomato.android.locationkit.ui

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

/** The kit's map view: [googleMap] is the map it shows, set once the map is ready. */
class CustomMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MapView(context, attrs), OnMapReadyCallback {

    lateinit var googleMap: GoogleMap

    init {
        getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
    }
}
