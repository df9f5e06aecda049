// Stand-in for CameraX core's readable config under its R8-renamed name (camera-core is not on the class path):
// a use case's options, read by option with a fallback. No camera is driven. Called members only.
package androidx.camera.core.impl

interface d0 {
    /** The value stored for [option], or [valueIfMissing] when there is none. */
    fun <ValueT> j(option: Any, valueIfMissing: ValueT?): ValueT?
}
