/*
 * Moves the fragment's map camera to a map section's location, animating to its latLng at zoom 15
 * and bearing 0, and does nothing when latLng is null.
 */
package com.zomato.library.locations.newuser.ui.fragments

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.zomato.library.locations.newuser.repo.newuserlocation.models.GetPageDataResponse

internal class NewUserLocationInitMapCallback(private val fragment: NewUserLocationFragment) : (GetPageDataResponse.PageData.MapSection) -> Unit {
    override fun invoke(data: GetPageDataResponse.PageData.MapSection) {
        data.latLng?.let {
            // The animation lasts 1 ms with no completion callback. fragment.map is lateinit, so
            // this call throws if it runs before the map is set.
            fragment.map.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder().target(it.toLatLng()).bearing(0f).zoom(15f).build()
                ),
                1,
                null
            )
        }
    }
}
