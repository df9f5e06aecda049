// Stand-in for sceneview's PlacementMode (not served): where an AR model may be placed.
package io.github.sceneview.ar.node

enum class PlacementMode {
    BEST_AVAILABLE
}
