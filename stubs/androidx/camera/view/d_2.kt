// Stand-in for CameraX camera-view's camera controller under its R8-renamed name (the camera libraries are not on
// the class path): its still capture [d], frame analysis [e] and video use case [f], and the use cases enabled
// (b, a bit each). No camera is driven.
// Called members only.
package androidx.camera.view

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.UseCase

open class d_2(
    @JvmField val d: ImageCapture,
    @JvmField val e: ImageAnalysis,
    @JvmField val f: UseCase
) {
    @JvmField
    var b: Int = 0
}

