// Stand-in for CameraX's focus-metering control under its renamed name (package-private in the camera2
// library, which the build does not use: the app drives no camera here). Called members only: the
// executor its timeout task is reposted on, the id of the latest focus request, and the cancel it runs.
package androidx.camera.camera2.internal

import java.util.concurrent.Executor

class s0(@JvmField val b: Executor, private val cancelFocusAndMetering: Runnable) {
    /** The id of the latest focus request; a timeout posted for an older one does nothing. */
    @JvmField
    @Volatile
    var j: Long = 0L

    /** Cancels the running focus and metering without reporting a result. */
    fun b() = cancelFocusAndMetering.run()
}
