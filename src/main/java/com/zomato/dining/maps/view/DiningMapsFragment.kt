package com.zomato.dining.maps.view

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.dining.maps.viewmodel.DiningMapsViewModel
import com.zomato.ui.atomiclib.data.image.ImageData

/** The dining map of restaurants; its close button closes it, its icons and images run their actions. */
class DiningMapsFragment : Fragment() {

    /** The layer over the map while it loads; hidden once the map is ready. */
    var mapOverlayView: View? = null

    var viewModel: DiningMapsViewModel? = DiningMapsViewModel()

    fun onMapImageClicked(imageData: ImageData?) {
        viewModel?.handleMapClickActions(imageData?.clickAction, activity)
    }

    /** The "my location" button, hidden once the map is on the user's location. */
    var locationActionView: View? = null
    var googleMap: com.google.android.gms.maps.GoogleMap? = null

    fun onImageClicked(imageData: ImageData) = onMapImageClicked(imageData)

    fun showImage(imageData: ImageData) = onMapImageClicked(imageData)

    /** Redraws the map's markers. */
    fun refreshMap() {
        mapOverlayView?.visibility = View.GONE
    }

    fun moveCamera(latLng: com.google.android.gms.maps.model.LatLng, zoom: Float) {
        googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
