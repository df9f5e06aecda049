// Stand-in for Compose's MeasureScope under its R8-renamed name (Compose UI is not served here).
package androidx.compose.ui.layout

interface E {
    /** Lays out a result of the given size; the block places the children. */
    fun T0(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placementBlock: (Any?) -> Unit): D
}
