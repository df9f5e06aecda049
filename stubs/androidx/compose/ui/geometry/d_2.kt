// Stand-in for Compose's Offset under its R8-renamed name (Compose is not served here): c is the unspecified
// offset, both halves NaN.
package androidx.compose.ui.geometry

object d_2 {
    @JvmField
    val c: Long = 0x7FC000007FC00000L
}
