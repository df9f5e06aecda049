// Stand-in for sceneview's SceneView (a 3D renderer, not served): a plain view that holds the scene's
// nodes and draws nothing. q() is the shrunk name of its destroy().
package io.github.sceneview

import android.content.Context
import android.widget.FrameLayout
import io.github.sceneview.node.ModelNode
import io.github.sceneview.node.Node

open class SceneView(context: Context) : FrameLayout(context) {

    val children: MutableList<ModelNode> = ArrayList()

    var isDestroyed: Boolean = false
        private set

    /** All the nodes of the scene. */
    val allChildren: List<Node>
        get() = children

    fun addChild(node: ModelNode) {
        if (node !in children) children.add(node)
    }

    /** Destroys the scene: its nodes are dropped. */
    fun q() {
        children.clear()
        isDestroyed = true
    }
}
