// Stand-in for Compose's ProvidableCompositionLocal under its R8-renamed name (the Compose runtime is not
// served here): b pairs it with a value to provide.
package androidx.compose.runtime

class x {
    fun b(value: Any?): a0 = a0(this, value)
}
