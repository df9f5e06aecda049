// Stand-in for CameraX core's observable under its R8-renamed name (camera-core is not on the class path):
// an observer that is handed each new value. Called members only.
package androidx.camera.core.impl

class H {
    fun interface a_2 {
        fun b(value: Any?)
    }
}
