// Stand-in for a CameraX use case under its R8-renamed name (camera-core is not on the class path): the
// use case and its state callback, which knows its use case ([this$0]). No camera is driven. Called members only.
package androidx.camera.core

open class Q {
    class b(@JvmField val `this$0`: Q)
}
