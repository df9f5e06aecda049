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
}
