// Stand-in for CameraX's SurfaceRequest (camera-core is not on the class path): only the transformation info
// that a preview applies, under its R8-renamed name. No camera is driven. Called members only.
package androidx.camera.core

class SurfaceRequest {
    /** How the camera's frames are rotated and cropped on the preview surface. */
    class f_2(val rotationDegrees: Int = 0)
}
