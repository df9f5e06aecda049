// Stand-in for CameraX camera2's internal capture-session compat (camera-camera2 is not on the class
// path; the wrapper is library-internal): the capture callback wrapper that the app's dispatchers
// hand capture and session events to. Called members only.
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession

class f_2 {
    /** Wraps the capture callback [a] that the events go to. */
    class b_2(@JvmField val a: CameraCaptureSession.CaptureCallback)

    /** Wraps the session state callback [a] that the events go to. */
    class c_2(@JvmField val a: CameraCaptureSession.StateCallback)
}
