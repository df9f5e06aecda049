// Stand-in for PanoramaGL's view (not served; a renderer is not rebuilt) under its renamed name: the points its
// inertia moves between and the step of each timer tick, as the app's timer target reads them. It draws nothing.
package com.panoramagl

open class w {
    /** A point of the view (x = a, y = b). */
    class Point(@JvmField var a: Float = 0f, @JvmField var b: Float = 0f)

    @JvmField var b = false
    @JvmField var h1 = false
    @JvmField var u: Point? = null
    @JvmField var t: Point? = null
    @JvmField var b1 = 0f

    /** True while the view is being touched. */
    open fun g(): Boolean = false

    /** Ends the inertia: the moving point has reached its end. */
    open fun l() {
        u = t
    }
}
