// Stand-in for Compose UI's Color under its R8-renamed name (Compose is not on the class path): a packed colour
// value, boxed, that prints its sRGB channels. Called members only.
package androidx.compose.ui.graphics

class z(@JvmField val value: Long) {
    /** Red, green, blue and alpha from 0 to 1, read from the ARGB bits in the upper half of the value. */
    override fun toString(): String {
        val argb = (value ushr 32).toInt()
        val red = (argb shr 16 and 0xff) / 255f
        val green = (argb shr 8 and 0xff) / 255f
        val blue = (argb and 0xff) / 255f
        val alpha = (argb ushr 24) / 255f
        return "Color($red, $green, $blue, $alpha, sRGB IEC61966-2.1)"
    }

    companion object {
        /** Boxes a packed colour [value]. */
        @JvmStatic
        fun i(value: Long): z = z(value)
    }
}
