// Stand-in for CameraX's UseCase (camera-core is not on the class path): the callback type that a use case
// config holds, and the target rotation that a use case is set to ([y]: true when it changed, [f]: the one set),
// under their R8-renamed names. No camera is driven, so a use case is bound to none ([a]). Called members only.
package androidx.camera.core

import android.view.Surface
import androidx.camera.core.impl.CameraInternal

abstract class UseCase {
    /** Told when the use case is attached to or detached from a camera. */
    interface b_2

    private var targetRotation: Int = Surface.ROTATION_0

    /** The camera the use case is bound to; none, as no camera is driven. */
    fun a(): CameraInternal? = null

    /** The target rotation (a Surface.ROTATION_* value). */
    fun f(): Int = targetRotation

    /** Sets the target rotation; true when it changed. */
    fun y(rotation: Int): Boolean {
        if (rotation == targetRotation) return false
        targetRotation = rotation
        return true
    }
}
