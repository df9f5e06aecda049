// Stand-in for Compose's flag that turns non-linear font scaling off, under its R8-renamed name (Compose UI
// is not served here). The flag is off: non-linear scaling applies.
package androidx.compose.ui.unit

class l_2(private val value: Boolean) {
    fun getValue_2(): Any = value

    companion object {
        @JvmField
        val a = l_2(false)
    }
}
