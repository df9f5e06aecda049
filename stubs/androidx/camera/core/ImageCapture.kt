// Stand-in for CameraX's ImageCapture use case (camera-core is not on the class path): a still capture that
// a selfie screen asks for. No camera is driven, so no picture is ever taken. Called members only.
package androidx.camera.core

class ImageCapture {
    /** The caller's callback for a picture saved to a file: a failed save comes to [a]. */
    fun interface OnImageSavedCallback {
        fun a(exception: ImageCaptureException)
    }

    /** The use case's default configuration. */
    class Defaults

    /** Told about one in-memory capture; a failed or cancelled capture comes to [b]. */
    abstract class OnImageCapturedCallback {
        open fun b(exception: ImageCaptureException) {}
    }

    /** The capture pipeline, while the use case is bound. */
    @JvmField
    var A: Any? = null

    /** The surface the pipeline captures into. */
    @JvmField
    var z: androidx.camera.core.impl.DeferrableSurface? = null

    companion object {
        @JvmField
        val I = Defaults()
    }
}
