package androidx.camera.core

/** Small math helpers of the app that R8 moved into this package. */
object E {
    /** Linear interpolation: [start] moved by [fraction] of the way from [from] to [to]. */
    @JvmStatic
    fun e(to: Double, from: Double, fraction: Float, start: Double): Double = (to - from) * fraction + start
}
