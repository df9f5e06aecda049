package com.zomato.arkit.baseHelpers

import android.view.View
import io.github.sceneview.ar.node.PlacementMode

/**
 * What the AR view and the 3D view of a dish model share: the model shown now (the companion's
 * current* fields, set by the screen before [loadModel]), the defaults of the 3D view, and each
 * model's load state and load start time by model id.
 */
abstract class ArThreeDViewHelper {

    var defaultOrientation3d: Float? = null
    var defaultScale3d: Float? = null
    var isModelLoaded: Boolean = false

    val modelLoadStates: HashMap<String, Int> = HashMap()
    val modelLoadStartTimes: HashMap<String?, Long> = HashMap()

    /** Loads the current model ([currentModelUrl]) into this view. */
    abstract fun loadModel()

    abstract fun show()

    abstract fun hide()

    /** Marks the current model loaded and hides the loading overlay. */
    protected fun markCurrentModelLoaded() {
        isModelLoaded = true
        currentModelId?.let { modelLoadStates[it] = STATE_LOADED }
        overlayView?.visibility = View.GONE
    }

    class ModelLoadConfig(val modelUrl: String, val scale: Float, val placementMode: PlacementMode)

    companion object {
        const val STATE_LOADED = 1
        const val STATE_LOADING = 5

        /** The loading overlay drawn over the model while it loads. */
        @JvmStatic var overlayView: View? = null
        @JvmStatic var currentModelUrl: String? = null
        @JvmStatic var currentModelScale: Float? = null
        @JvmStatic var currentModelOrientation: Float? = null
        @JvmStatic var currentModelId: String? = null
    }
}
