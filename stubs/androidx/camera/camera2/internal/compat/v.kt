// Stand-in for CameraX camera2's camera-device compat under its R8-renamed name (camera-camera2 is not on the
// class path; the wrapper is library-internal): the state callback wrapper that the app's dispatchers hand
// device events to. No camera is opened. Called members only.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice

class v {
    /** Wraps the device state callback [a] that the events go to. */
    class b_2(@JvmField val a: CameraDevice.StateCallback)
}
