// Stand-in for Compose's Density under its R8-renamed name (Compose UI is not served here).
package androidx.compose.ui.unit

interface k_2 {
    /** The user's font scale. */
    fun e1(): Float
}
