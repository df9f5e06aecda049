// Stand-in for Compose's OffsetMapping under its R8-renamed name (Compose is not served here); a_2.a is the
// identity mapping.
package androidx.compose.ui.text.input

interface w {
    object a_2 {
        @JvmField
        val a: w = object : w {}
    }
}
