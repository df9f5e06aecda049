// Stand-in for a Compose scroll scope under its R8-renamed name (Compose is not served here): a scrolls by a
// number of pixels. Called members only; nothing is scrolled.
package androidx.compose.foundation.gestures

interface b_2 {
    fun a(pixels: Float, velocity: Float)
}
