// Stand-in for CameraX camera2's processing capture session (camera-camera2 is not on the class path): the
// output surfaces [e] it holds while open. No camera is driven. Called members only.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.DeferrableSurface

class ProcessingCaptureSession(
    /** The session's output surfaces. */
    @JvmField val e: List<DeferrableSurface>
) {
    /** Closes the session: nothing is in flight, so there is nothing to end. */
    fun close() = Unit
}
