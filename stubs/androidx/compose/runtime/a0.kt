// Stand-in for Compose's ProvidedValue under its R8-renamed name (the Compose runtime is not served here): a
// composition local and the value provided for it.
package androidx.compose.runtime

class a0(val local: x, val value: Any?)
