// Stand-in for CameraX's synchronized capture session under its R8-renamed name (camera-camera2 is not on the
// class path): the step that tells the session's state callback it has finished (q). No camera is opened, so
// no callback is set. Called members only.
package androidx.camera.camera2.internal

open class C0 {
    /** Whether [session] has finished. */
    @JvmField
    var finished: Boolean = false

    /** Tells that [session] has finished. */
    open fun q(session: C0) {
        session.finished = true
    }
}
