// Stand-in for CameraX core's logger under its R8-renamed name (camera-core is not on the class path): debug
// and warning lines under a tag, to the platform log. Called members only.
package androidx.camera.core

import android.util.Log

object M {
    @JvmStatic
    fun a(tag: String) = d(tag)

    @JvmStatic
    fun c(tag: String) = d(tag)

    @JvmStatic
    fun d(tag: String) {
        Log.d(tag, "")
    }

    @JvmStatic
    fun h(tag: String) {
        Log.w(tag, "")
    }
}
