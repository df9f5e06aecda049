// Stand-in for CameraX's ImageCaptureException (camera-core is not on the class path): why a still capture
// failed, as an error code, a message and a cause. Called members only.
package androidx.camera.core

class ImageCaptureException(
    @JvmField val imageCaptureError: Int,
    message: String,
    cause: Throwable?
) : Exception(message, cause)
