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

    /** Told when the view changes size: updates the collision size. */
    @JvmField
    val r: Runnable = Runnable { h() }

    /** Where the view is drawn while the renderable is shown ([Attachment.a] holds its size listeners). */
    @JvmField
    var k: Attachment? = null

    class Attachment(@JvmField val a: Host)

    /** The view's host in the scene: the size listeners [f] it tells. */
    class Host {
        @JvmField
        val f: MutableCollection<Runnable> = ArrayList()
    }
}
