// Stand-in for CameraX camera-view's rotation provider under its R8-renamed name (the camera libraries are not on
// the class path): a listener [c_2.a] told the device rotation while it is enabled ([c_2.c]). No sensor is read.
// Called members only.
package androidx.camera.view

import java.util.concurrent.atomic.AtomicBoolean

class q {
    /** A registered listener, and whether it is still told of rotations. */
    class c_2(@JvmField val a: Any, @JvmField val c: AtomicBoolean = AtomicBoolean(true))
}
