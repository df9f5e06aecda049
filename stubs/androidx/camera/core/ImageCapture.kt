// Stand-in for CameraX's ImageCapture use case (camera-core is not on the class path): a still capture that
// a selfie screen asks for, with the crop aspect ratio [r] that follows its rotation. No camera is driven, so no
// picture is ever taken. Called members only.
package androidx.camera.core

import android.util.Rational

class ImageCapture : UseCase() {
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

    /** Where a picture is saved to: the file [a]. */
    class j_2(@JvmField val a: java.io.File)

    /** The callback a picture saved to a file reports to. */
    fun interface i_2 : OnImageSavedCallback

    /** Takes a picture into [options]: with no camera bound, [callback] is told so on [executor]. */
    fun J(options: j_2, executor: java.util.concurrent.Executor, callback: i_2) {
        executor.execute { callback.a(ImageCaptureException(2, "Not bound to a valid Camera [$this]", null)) }
    }

    /** A capture request waiting its turn: its caller's callback (e). */
    class g_2(@JvmField val e: OnImageCapturedCallback)

    /** The capture pipeline, while the use case is bound. */

    @JvmField
    var A: Any? = null

    /** The aspect ratio pictures are cropped to, if one is set. */
    @JvmField
    var r: Rational? = null

    /** The surface the pipeline captures into. */
    @JvmField
    var z: androidx.camera.core.impl.DeferrableSurface? = null

    companion object {
        @JvmField
        val I = Defaults()
    }
}
