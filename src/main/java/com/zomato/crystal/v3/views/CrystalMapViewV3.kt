package com.zomato.crystal.v3.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.R
import com.zomato.crystal.view.CrystalTouchHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The map header's view: the map (in [R.id.crystal_map_container]) with a directions button over
 * it. While interaction is off the map gets no touches.
 */
class CrystalMapViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CrystalTouchHandler(context, attrs) {

    var mapFragment: CrystalMapFragmentV3? = null

    /** Told when one of the map's buttons is tapped, with the button's action. */
    var actionListener: ActionListener? = null

    interface ActionListener {
        fun onActionClicked(action: ActionItemData)
    }

    val directionsButton: View = TextView(context).apply {
        setText(R.string.directions)
        setBackgroundResource(R.color.sushi_white)
        setTextColor(resources.getColor(R.color.sushi_grey_900, null))
        setPadding(24, 12, 24, 12)
    }

    /** Hidden until the map is moved off the order; a tap re-centres the map and tells [recenterClickListener]. */
    val recenterButton: View = TextView(context).apply {
        setText(R.string.recenter)
        setBackgroundResource(R.color.sushi_white)
        visibility = View.GONE
    }
    var recenterClickListener: OnClickListener? = null

    /** Whether touches reach the map (null counts as yes), and the layer shown over it once it is touched. */
    var touchEnabled: Boolean? = null
    val overlayView: View = View(context).apply { visibility = View.GONE }

    var interactionEnabled: Boolean = true
        set(value) {
            field = value
            mapFragment?.googleMap?.uiSettings?.setAllGesturesEnabled(value)
        }

    init {
        addView(FrameLayout(context).apply { id = R.id.crystal_map_container }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(directionsButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(recenterButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START))
        recenterButton.setOnClickListener(com.zomato.chatsdk.chatuikit.molecules.ClickHandler(this, 8))

    }

    /** Where [latLng] is on the screen of the map, or null while the map is not ready. */
    fun getMarkerPoint(latLng: com.google.android.gms.maps.model.LatLng): android.graphics.Point? =
        mapFragment?.googleMap?.projection?.toScreenLocation(latLng)

    fun setDirectionButtonVisibility(visible: Boolean) {
        directionsButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The map starts the offer reveal from its normal size, centred. */
    fun prepareOfferAnimation() {
        animate().cancel()
        pivotX = width / 2f
        pivotY = height / 2f
        scaleX = 1f
        scaleY = 1f
    }

    /** Zooms the map in a little and back: [onStart] runs as it begins, [onEnd] once it is back. */
    fun startOfferAnimation(onStart: Runnable, onEnd: Runnable) {
        animate().scaleX(OFFER_SCALE).scaleY(OFFER_SCALE).setDuration(OFFER_ANIMATION_MS / 2)
            .withStartAction(onStart)
            .withEndAction {
                animate().scaleX(1f).scaleY(1f).setDuration(OFFER_ANIMATION_MS / 2).withEndAction(onEnd).start()
            }.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = !interactionEnabled || super.onInterceptTouchEvent(ev)

    companion object {
        const val OFFER_SCALE = 1.1f
        const val OFFER_ANIMATION_MS = 600L
    }
}
