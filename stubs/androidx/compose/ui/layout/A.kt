// Stand-in for Compose's Measurable under its R8-renamed name (Compose UI is not served here).
package androidx.compose.ui.layout

interface A {
    /** Measures under packed constraints and returns the placeable. */
    fun M(constraints: Long): Any?
}
