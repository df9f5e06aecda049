// Stand-in for sceneview's ModelNode (a renderer, not served): a node of the 3D scene that holds one
// 3D model. Nothing is drawn; the node keeps the settings it is given and the model it was asked to
// load, and runs its loaded callback once a model is set. Field names are the shrunk ones its callers use.
package io.github.sceneview.node

import dev.romainguy.kotlin.math.Float3

class ModelNode : Node() {
    /** Whether the node can be picked/moved by touch (j), scaled (l) and rotated (m) by the scene's own gestures. */
    @JvmField var j: Boolean = true
    @JvmField var l: Boolean = true
    @JvmField var m: Boolean = true

    /** The size the model is fitted to (g), and the smallest (n) and largest (o) scale a gesture may give it. */
    @JvmField var g: Float? = null
    @JvmField var n: Float = 0.1f
    @JvmField var o: Float = 10f

    /** Runs once a model has been loaded into the node. */
    @JvmField var x: (() -> Unit)? = null

    /** The model this node holds, and the point of it that is put at the node's origin. */
    var modelUrl: String? = null
        private set
    var centerOrigin: Float3? = null
        private set

    /** Rotation around the vertical axis, in degrees, and the uniform scale. */
    var rotationY: Float = 0f
    var scale: Float = 1f

    /** The renderables (entity ids) of its loaded model: none, as nothing is rendered. */
    fun X(): List<Int> = emptyList()

    companion object {
        /** Loads the model at [url] into [node] (an empty url clears it); the loaded callback runs for a model. */
        @JvmStatic
        fun a0(node: ModelNode, url: String?, centerOrigin: Float3?) {
            node.modelUrl = url?.takeIf { it.isNotEmpty() }
            node.centerOrigin = centerOrigin
            if (node.modelUrl != null) node.x?.invoke()
        }
    }
}
