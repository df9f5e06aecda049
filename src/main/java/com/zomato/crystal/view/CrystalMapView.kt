package com.zomato.crystal.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The map header's view: the map (in [R.id.crystal_map_container]) with a directions button over
 * it. While an overlay is active the map gets no touches.
 */
class CrystalMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CrystalTouchHandler(context, attrs) {

    var mapFragment: CrystalMapFragment? = null

    /** Runs the actions of the buttons over the map. */
    interface Listener {
        fun handleActionItem(actionItemData: ActionItemData)
    }

    var listener: Listener? = null

    val directionsButton: View = TextView(context).apply {
        setText(R.string.directions)
        setBackgroundResource(R.color.sushi_white)
        setTextColor(resources.getColor(R.color.sushi_grey_900, null))
        setPadding(24, 12, 24, 12)
    }

    var isOverlayActive: Boolean = false

    init {
        addView(FrameLayout(context).apply { id = R.id.crystal_map_container }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(directionsButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
    }

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The radar draws over a still map: no gestures move it meanwhile. */
    fun prepareForRadar() {
        mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(false)
    }

    fun awaitMapReady(onReady: Runnable, onFailure: Runnable) {
        mapFragment?.awaitMapReady(onReady, onFailure) ?: onFailure.run()
    }

    fun getScreenPoint(latLng: LatLng): Point? = mapFragment?.getScreenPoint(latLng)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = isOverlayActive || super.onInterceptTouchEvent(ev)
}
