/*
 * Builds a hidden SceneView, adds it to the page's scene container and points the inherited
 * overlay at the model loader. loadModel marks the current model as loading, shows the loader and
 * loads the current url into the model node. onModelLoaded then marks the model loaded and applies
 * its default rotation and clamped scale. show and hide only change the scene's visibility.
 */
package com.zomato.dining.smartView

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieComposition
import com.application.zomato.R
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.gesture.ModelGestureHandler
import com.zomato.arkit.helpers.ArSessionHelper
import dev.romainguy.kotlin.math.Float3
import io.github.sceneview.SceneView
import io.github.sceneview.node.ModelNode

/**
 * The smart menu's 3D view: a scene in the page's scene container holding one model node, which
 * shows the current model; drags turn it.
 */
class SmartView3dHelper(
    root: View,
    activity: FragmentActivity?,
    val arSession: ArSessionHelper?,
    arConfig: SmartPageResponse.ViewConfig?,
    threeDConfig: SmartPageResponse.ViewConfig?,
    val lottieCompositions: Map<String, LottieComposition>
) : ArThreeDViewHelper() {

    /**
     * Falls back to the root's context when no activity is given.
     */
    val sceneView: SceneView = SceneView(activity ?: root.context).apply { visibility = View.GONE }
    var modelNode: ModelNode? = null
    var gestureHandler: ModelGestureHandler? = null

    /**
     * The 3D config's size is used first, then the AR config's; with neither it is null.
     */
    val modelSize: Float? = threeDConfig?.modelSize ?: arConfig?.modelSize
    /**
     * When the 3D config has none, the bounds default to 0.5 and 2.
     */
    val minEditableScale: Float = threeDConfig?.minScale ?: 0.5f
    val maxEditableScale: Float = threeDConfig?.maxScale ?: 2f

    init {
        root.findViewById<ViewGroup>(R.id.scene_container)?.addView(sceneView)
        overlayView = root.findViewById(R.id.model_loader)
    }

    fun onModelLoaded() {
        markCurrentModelLoaded()
        applyNodeTransform(modelNode)
    }

    /** Turns and scales [node] to the 3D view's defaults of the current model, within the editable scales. */
    fun applyNodeTransform(node: ModelNode?) {
        node ?: return
        node.rotationY = defaultOrientation3d ?: 0f
        // Example: a default 3D scale of 3 becomes 2, and no default scale gives 1.
        node.scale = (defaultScale3d ?: 1f).coerceIn(minEditableScale, maxEditableScale)
    }

    fun bindNodeToScene(node: ModelNode?, sceneView: SceneView) {
        node?.let { sceneView.addChild(it) }
    }

    override fun loadModel() {
        val node = modelNode ?: return
        // With no model node it returns before changing any state, so the loader is not shown.
        currentModelId?.let { modelLoadStates[it] = STATE_LOADING }
        overlayView?.visibility = View.VISIBLE
        ModelNode.a0(node, currentModelUrl, Float3(y = -0.5f))
    }

    override fun show() {
        sceneView.visibility = View.VISIBLE
    }

    override fun hide() {
        sceneView.visibility = View.GONE
    }
}
