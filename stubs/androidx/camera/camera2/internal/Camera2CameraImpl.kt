// Stand-in for CameraX camera2's camera implementation (camera-camera2 is not on the class path) as the app's
// dispatchers name it under R8: the capture sessions being released ([q]) and the step that releases one ([y]).
// No camera is opened, so a session has nothing in flight and is released at once. Called members only.
package androidx.camera.camera2.internal

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

class Camera2CameraImpl {
    /** The sessions being released, each with the future of its release. */
    @JvmField
    val q: MutableMap<CaptureSession, ListenableFuture<Void?>> = LinkedHashMap()

    /** Releases [session]; it is tracked in [q] until its caller is done with it. */
    fun y(session: CaptureSession): ListenableFuture<Void?> {
        val released = ResolvableFuture.create<Void?>()
        released.set(null)
        q[session] = released
        return released
    }
}
