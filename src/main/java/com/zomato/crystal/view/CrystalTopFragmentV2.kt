package com.zomato.crystal.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.crystal.viewmodel.CrystalTopViewModel
import com.zomato.ui.lib.organisms.snippets.crystal.CrystalLocationMarkerView

/**
 * The tracking page's map header: the order's map, over which a radar runs around the order's
 * place when offers arrive. Its state lives in the page's CrystalTopViewModel.
 */
class CrystalTopFragmentV2 : BaseFragment() {

    @JvmField
    var viewModel: CrystalTopViewModel? = null
    var mapView: CrystalMapView? = null
    var radarContainer: FrameLayout? = null
    var radarView: CrystalLocationMarkerView? = null
    /** Set when the radar starts, so the offers show it once. */
    var isRadarShown = false

    val radarHandler = Handler(Looper.getMainLooper())
    val radarStartDelay = 500L
    val radarPulseDuration = 1000L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_crystal_top_v2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val map = view.findViewById<CrystalMapView>(R.id.crystal_map_view)
        mapView = map
        radarContainer = view.findViewById(R.id.radar_container)
        map.mapFragment = childFragmentManager.findFragmentById(R.id.crystal_map_container) as? CrystalMapFragment
            ?: CrystalMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.crystal_map_container, it).commitNow() }

        val vm = ViewModelProvider(parentFragment ?: requireActivity())[CrystalTopViewModel::class.java]
        viewModel = vm
        vm.mapVisibilityLiveData.observe(viewLifecycleOwner, CrystalTopVisibilityObserver(this, 0))
        vm.mapOverlayLiveData.observe(viewLifecycleOwner, CrystalTopVisibilityObserver(this, 2))
        vm.mapDataLiveData.observe(viewLifecycleOwner, CrystalTopObserver(this, 0))
        vm.offersLiveData.observe(viewLifecycleOwner, CrystalTopObserver(this, 1))
    }

    /** The map's centre (first) and bottom padding in px (second). */
    fun handlePairUpdate(pair: Pair<*, *>?) {
        mapView?.mapFragment?.setMapData(pair?.first as LatLng?, pair?.second as Int?)
    }

    /** The radar lies over the map while it runs: the map takes no touches. */
    fun onRadarStart() {
        viewModel?.mapOverlayLiveData?.value = true
    }

    /** Shows the radar (the green blob) over the order's place on the map. */
    fun showGreenBlob() {
        radarContainer?.visibility = View.VISIBLE
        isRadarShown = true
        onRadarStart()
    }

    override fun onDestroyView() {
        radarHandler.removeCallbacksAndMessages(null)
        mapView = null
        radarContainer = null
        radarView = null
        super.onDestroyView()
    }
}
