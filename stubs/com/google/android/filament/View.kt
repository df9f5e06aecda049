// Stand-in for Filament's View (the 3D renderer under sceneview, not served): the answer to a pick query at a
// screen point, the renderable found there ([PickingQueryResult.renderable]). Nothing is rendered, so no pick
// is ever answered. Called members only.
package com.google.android.filament

class View {
    class PickingQueryResult {
        @JvmField
        var renderable: Int = 0
    }

    fun interface OnPickCallback {
        fun onPick(result: PickingQueryResult)
    }
}
