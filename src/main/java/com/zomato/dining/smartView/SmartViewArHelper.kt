package com.zomato.dining.smartView

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper
import com.zomato.arkit.helpers.ArSessionHelper
import io.github.sceneview.ar.ArSceneView
import io.github.sceneview.ar.node.PlacementMode
import io.github.sceneview.node.ModelNode

/**
 * The smart menu's AR view: an AR scene in the page's scene container whose model node is placed
 * in the room at the current model's AR scale and rotation. A model that can't be loaded asks
 * [callback] to retry.
 */
class SmartViewArHelper(
    root: View,
    activity: FragmentActivity,
    val arSession: ArSessionHelper?,
    private val callback: Callback
) : ArThreeDViewHelper() {

    /** Hears that the AR view could not show its model. */
    interface Callback {
        fun onRetry()
    }

    val arSceneView: ArSceneView? = ArSceneView(activity).apply { visibility = View.GONE }

    /** The same AR view, as the model's loaders post to it. */
    val arView: View get() = arSceneView!!

    /** Drives the scene: a refresh places the current model again. */
    val sceneController = SceneController()

    inner class SceneController {
        fun refresh() = loadModel()
    }
    private val modelNode = ModelNode().apply { x = { markCurrentModelLoaded() } }

    init {
        root.findViewById<ViewGroup>(R.id.scene_container)?.addView(arSceneView)
        arSceneView?.addChild(modelNode)
    }

    override fun loadModel() {
        val url = currentModelUrl
        if (url.isNullOrEmpty()) {
            callback.onRetry()
            return
        }
        val config = ModelLoadConfig(url, currentModelScale ?: 1f, PlacementMode.BEST_AVAILABLE)
        currentModelId?.let { modelLoadStates[it] = STATE_LOADING }
        modelNode.scale = config.scale
        modelNode.rotationY = currentModelOrientation ?: 0f
        ModelNode.a0(modelNode, config.modelUrl, null)
    }

    override fun show() {
        arSceneView?.visibility = View.VISIBLE
    }

    override fun hide() {
        arSceneView?.visibility = View.GONE
    }
}
