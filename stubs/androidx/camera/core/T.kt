// Stand-in for CameraX core's processing surface under its R8-renamed name (camera-core is not on the class path): the
// surface it is handed goes to its output [r] under the lock [m].
package androidx.camera.core

import android.view.Surface

class T {
    @JvmField
    val m = Any()

    @JvmField
    val r = Output()

    class Output {
        var surface: Surface? = null

        fun a(surface: Surface?, format: Int) {
            this.surface = surface
        }
    }
}
