package com.zomato.android.locationkit.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.MapView

/** A map as a fragment of a page: its [mapView] follows the fragment's lifecycle. */
class CustomMapFragment : Fragment() {

    /** Made on attach, so the page holding this fragment can ask for the map before this view is created. */
    lateinit var mapView: MapView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mapView = MapView(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mapView.onCreate(savedInstanceState)
        return mapView
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        mapView.onDestroy()
        super.onDestroyView()
    }
}
