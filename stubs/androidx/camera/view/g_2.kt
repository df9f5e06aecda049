// Stand-in for CameraX camera-view's preview listener under its R8-renamed name (the camera libraries are not
// on the class path): it is handed each new transformation of the camera's frames. No camera is driven.
// Called members only.
package androidx.camera.view

import androidx.camera.core.SurfaceRequest

fun interface g_2 {
    fun b(transformationInfo: SurfaceRequest.f_2)
}
