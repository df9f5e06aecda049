// Stand-in for CameraX's device quirks under their R8-renamed name (camera-core is not on the class path): the
// quirks of this device (a); this host has none. Called members only.
package androidx.camera.core.internal.compat.quirk

object a_2 {
    @JvmField
    val a = Quirks()

    class Quirks {
        /** The device's quirk of [type], if it has one. */
        fun b(type: Class<*>): Any? = null
    }
}
