package com.zomato.dining.dining360.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import com.zomato.dining.dining360.data.Dining360CarouselItem
import com.zomato.dining.dining360.data.Dining360HotspotData

/**
 * The restaurant's 360° view; a first-time overlay (with its close button and hint) sits over it. Its hotspots
 * ([hotspotMap], by id) stand for the carousel's items ([resultMap], by the hotspot relation's id).
 */
class Dining360Activity : AppCompatActivity() {
    /** The 360° view's manager; its camera's reset faces the view forward again. */
    var panoramaView: com.panoramagl.PLManager? = null
    val viewModel: Dining360ViewModel? = Dining360ViewModel(this)
    var overlayContainer: FrameLayout? = null
    var overlayCloseButton: ImageButton? = null
    var overlayHintView: ImageButton? = null

    val hotspotMap: MutableMap<String, Dining360HotspotData> = HashMap()
    val resultMap: MutableMap<String?, Dining360CarouselItem> = HashMap()
    var carouselAdapter: Dining360CarouselAdapter? = null

    /** The direction the view faces. */
    var viewPitch: Float = 0f
    var viewYaw: Float = 0f

    /** Whether a hotspot's item is picked; the first-time overlay goes once one is. */
    var isHotspotSelected: Boolean = false
        private set

    fun updateViewState(hotspotSelected: Boolean) {
        isHotspotSelected = hotspotSelected
        if (hotspotSelected) overlayContainer?.visibility = View.GONE
    }

    /** Turns the view to face [item]'s hotspot at [pitch] and [yaw]; a missing angle keeps the current one. */
    fun moveToHotspot(@Suppress("UNUSED_PARAMETER") item: Dining360CarouselItem, pitch: Float?, yaw: Float?) {
        viewPitch = pitch ?: viewPitch
        viewYaw = yaw ?: viewYaw
    }

    companion object Dining360Companion {
        /** The companion under its default name, as the app's Java touch dispatcher reads it. */
        @JvmField
        val Companion: Dining360Companion = this
    }
}
