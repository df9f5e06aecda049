// Stand-in for Compose's TextUnit helpers under their R8-renamed name (Compose UI is not served here):
// a text unit is one Long, its unit type in the high word and the float value's bits in the low word.
package androidx.compose.ui.unit

object s {
    /** The unit type bits of a packed text unit. */
    @JvmStatic
    fun b(packed: Long): Long = packed and 0xff00000000L

    /** The float value of a packed text unit. */
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
}
