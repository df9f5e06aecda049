package com.zomato.dining.maps.view

import android.view.View
import androidx.fragment.app.Fragment

/** The dining map of restaurants; its close button closes it. */
class DiningMapsFragment : Fragment() {

    /** The layer over the map while it loads; hidden once the map is ready. */
    var mapOverlayView: View? = null
}
