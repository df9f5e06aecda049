// Stand-in for CameraX's camera orientation helpers under their R8-renamed name (camera-core is not on the
// class path). Called members only.
package androidx.camera.core.impl.utils

import android.view.Surface

object b_2 {
    /** The degrees of a Surface.ROTATION_* value. */
    @JvmStatic
    fun v(rotation: Int): Int = when (rotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $rotation")
    }
}
