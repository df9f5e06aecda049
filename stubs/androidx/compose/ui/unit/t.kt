// Stand-in for Compose's TextUnitType under its R8-renamed name (Compose UI is not served here).
package androidx.compose.ui.unit

object t {
    /** The Sp unit's type bits. */
    @JvmField
    val c: Long = 0x100000000L

    /** True when both are the same unit type. */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
