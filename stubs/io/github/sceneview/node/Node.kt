// Stand-in for sceneview's Node (a renderer, not served): a node of the 3D scene. Called members only.
package io.github.sceneview.node

open class Node
