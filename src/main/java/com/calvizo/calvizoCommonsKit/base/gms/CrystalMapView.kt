package com.calvizo.calvizoCommonsKit.base.gms

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.arch.core.util.a_2
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

/**
 * The quick-delivery order page's map: the map fragment, an overlay shown while the map is
 * touched, and a recenter button that resets the camera. Button actions over the map go to
 * [listener].
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Runs an action of a button shown over the map. */
    interface CrystalMapViewListener {
        fun handleClickAction(action: ActionItemData)
    }

    /** The map view's own views. */
    class Binding(val overlayView: View, val recenterButton: View)

    var mapFragment: CrystalMapFragment? = null

    var listener: CrystalMapViewListener? = null

    /** Told of taps on the map's markers. */
    var onMarkerClickCallback: ClickHandler? = null

    /** Gives the map's UI settings once the map is there. */
    var uiSettingsProvider: a_2<Any?, Any?>? = null

    /** Told when the map has loaded. */
    var mapFragmentListener: MapFragmentListener? = null

    interface MapFragmentListener {
        fun onMapLoaded()
    }

    /** Centres the map on [pair]'s place (first) with [pair]'s bottom padding in px (second). */
    fun setMapData(pair: Pair<LatLng?, Int?>?) {
        mapFragment?.setMapData(pair?.first, pair?.second)
    }

    val binding = Binding(
        overlayView = View(context).apply { visibility = View.GONE },
        recenterButton = TextView(context).apply {
            setText(R.string.recenter)
            setBackgroundResource(R.color.sushi_white)
            visibility = View.GONE
        }
    )

    init {
        addView(FrameLayout(context).apply { id = R.id.crystal_map_container }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(binding.recenterButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }
}
