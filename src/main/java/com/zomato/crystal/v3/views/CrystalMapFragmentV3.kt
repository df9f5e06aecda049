package com.zomato.crystal.v3.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng

/** The tracking page's map: centred on the order, with room at the bottom for what covers it. */
class CrystalMapFragmentV3 : Fragment(), OnMapReadyCallback {

    private var mapView: MapView? = null
    var googleMap: GoogleMap? = null
        private set
    private var center: LatLng? = null
    private var bottomPadding = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapView(inflater.context).also {
            mapView = it
            it.onCreate(savedInstanceState)
            it.getMapAsync(this)
        }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        refreshMap()
    }

    fun isMapReady(): Boolean = googleMap != null

    /** Centres the map on [center], keeping [bottomPadding] px at the bottom clear. */
    fun setMapData(center: LatLng?, bottomPadding: Int?) {
        this.center = center
        this.bottomPadding = bottomPadding ?: 0
        refreshMap()
    }

    fun refreshMap() {
        val map = googleMap ?: return
        map.setPadding(0, 0, 0, bottomPadding)
        center?.let { map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM)) }
    }

    /** Once the offers are out the map takes gestures again and re-centres around them. */
    fun onOffersShown() {
        googleMap?.uiSettings?.setAllGesturesEnabled(true)
        refreshMap()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    companion object {
        const val ZOOM = 15f
    }
}
