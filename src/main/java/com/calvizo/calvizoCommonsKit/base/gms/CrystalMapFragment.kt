package com.calvizo.calvizoCommonsKit.base.gms

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.data.MarkerInfoWindowData

/**
 * The quick-delivery tracking page's map: its tracked marker ([trackedMarker], drawn from [markerView]) with an
 * info window ([infoWindowView] on [infoWindowMarker]) anchored at ([infoWindowAnchorU], [infoWindowAnchorV]),
 * kept clear of the [topInset] px covered at the top.
 */
open class CrystalMapFragment : Fragment() {
    var markerInfoWindowData: MarkerInfoWindowData? = null
    var trackedMarker: Marker? = null
    var markerView: View? = null
    var infoWindowView: View? = null
    var infoWindowMarker: Marker? = null
    var infoWindowAnchorU: Float = 0.5f
    var infoWindowAnchorV: Float = 1f
    var topInset: Int = 0
}
