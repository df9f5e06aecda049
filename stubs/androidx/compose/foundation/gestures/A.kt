// Stand-in for a Compose transform scope under its R8-renamed name (Compose is not served here): a applies a
// zoom factor, a pan offset and a packed position. Called members only.
package androidx.compose.foundation.gestures

interface A {
    fun a(zoom: Float, offset: Float, position: Long)
}
