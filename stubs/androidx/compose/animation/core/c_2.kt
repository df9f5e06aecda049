// Stand-in for Compose's Animation under its R8-renamed name (Compose is not served here). Called members
// only.
package androidx.compose.animation.core

interface c_2 {
    /** The animation's length in nanoseconds. */
    fun c(): Long
}
