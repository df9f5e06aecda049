// Stand-in for Compose's colour-space transfer function (DoubleFunction) under its R8-renamed name; Compose
// is not served here. Called members only.
package androidx.compose.ui.graphics.colorspace

interface h_2 {
    /** The transfer function applied to one colour component. */
    fun g(value: Double): Double
}
