// Stand-in for Compose's font scale converter factory under its R8-renamed name (Compose UI is not served
// here): it has no non-linear tables, so each scale gets a linear converter.
package androidx.compose.ui.unit.fontscaling

object b_2 {
    @JvmStatic
    fun a(fontScale: Float): a_2? = if (fontScale > 0f) a_2(fontScale) else null

    /** Converts between dp and sp at one font scale. */
    class a_2(private val fontScale: Float) {
        /** dp to sp. */
        fun a(dp: Float): Float = dp / fontScale

        /** sp to dp. */
        fun b(sp: Float): Float = sp * fontScale
    }
}
