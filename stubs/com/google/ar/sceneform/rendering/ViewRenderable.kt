// Stand-in for Sceneform's ViewRenderable (Sceneform is not served): a renderable that shows [view] in the AR
// scene; after the view changes size its posted task updates the suggested collision size ([h]). Called
// members only.
package com.google.ar.sceneform.rendering

import android.view.View

open class ViewRenderable(@JvmField val view: View) {
    /** The suggested collision box's width and height, in pixels of the view. */
    var collisionWidth: Int = 0
        private set
    var collisionHeight: Int = 0
        private set

    /** Updates the suggested collision size to the view's size. */
    fun h() {
        collisionWidth = view.width
        collisionHeight = view.height
    }
}
