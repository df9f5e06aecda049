package com.zomato.library.locations.newuser.ui.fragments

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.zomato.lifecycle.observeLiveData

/** Keeps the page's map and moves it to each point the page shows. */
internal class NewUserLocationMapReadyCallback(private val fragment: NewUserLocationFragment) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        fragment.map = map
        observeLiveData(fragment.viewModel.getUiState().mapData, fragment.viewLifecycleOwner, NewUserLocationInitMapCallback(fragment))
    }
}
