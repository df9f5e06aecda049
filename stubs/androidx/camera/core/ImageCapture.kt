// Stand-in for CameraX's ImageCapture use case (camera-core is not on the class path): a still capture that
// a selfie screen asks for, with the crop aspect ratio [r] that follows its rotation. No camera is driven, so no
// picture is ever taken: the camera control (b()) answers a still capture's requests with no results. The
// pipeline's parts under their R8-renamed names: the locked flash mode (o), the processing reader (A), the
// session's surfaces (y.f), the capture template (t), the reader's format (f). Called members only.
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

    /** A picture saved to a file: where it is. */
    class OutputFileResults(val savedUri: android.net.Uri?)

    /** Where a picture is saved to: the file [a]. */
    class j_2(@JvmField val a: java.io.File)

    /** The callback a picture saved to a file reports to. */
    fun interface i_2 : OnImageSavedCallback

    /** Takes a picture into [options]: with no camera bound, [callback] is told so on [executor]. */
    fun J(options: j_2, executor: java.util.concurrent.Executor, callback: i_2) {
        executor.execute { callback.a(ImageCaptureException(2, "Not bound to a valid Camera [$this]", null)) }
    }

    /** A capture request waiting its turn: its caller's callback (e), its rotation (a) and JPEG quality (b). */
    class g_2(@JvmField val e: OnImageCapturedCallback, @JvmField val a: Int = 0, @JvmField val b: Int = 100)

    /** The reader that processes a bundle of several stages: the bundle it waits for, and its tag key (o). */
    class ProcessingReader(@JvmField val o: String) {
        var bundle: androidx.camera.core.impl.r? = null
            private set

        fun j(bundle: androidx.camera.core.impl.r) {
            this.bundle = bundle
        }
    }

    /** The image reader the captures arrive in, with its image listener (h). */
    class Reader : androidx.camera.core.impl.DeferrableSurface() {
        var listener: Any? = null
            private set

        fun h(listener: Any?, executor: java.util.concurrent.Executor) {
            this.listener = listener
        }

        override fun b() {}

        override fun e() {}

        override fun a() {}
    }

    class SessionSurfaces(@JvmField val f: List<androidx.camera.core.impl.DeferrableSurface>)

    class ReaderFormat(private val format: Int) {
        fun b(): Int = format
    }

    /** The camera's control: a still capture's requests get no results, as no camera is driven. */
    class Control {
        fun d(configs: List<androidx.camera.core.impl.CaptureConfig>, captureMode: Int, flashType: Int):
            com.google.common.util.concurrent.ListenableFuture<Any?> =
            androidx.camera.core.impl.utils.futures.e_2.e(emptyList<Any?>())
    }

    /** The capture pipeline, while the use case is bound; none here. */
    @JvmField
    val A: ProcessingReader? = null

    /** The capture processor, the most stages one capture may have (v), and the capture callback (D). */
    @JvmField
    val w: Any? = null

    @JvmField
    val v: Int = 1

    @JvmField
    val D: Any? = null

    @JvmField
    val o = java.util.concurrent.atomic.AtomicReference<Int?>()

    @JvmField
    val t = androidx.camera.core.impl.CaptureConfig(2, androidx.camera.core.impl.CaptureConfig.Options(), emptyList(),
        emptyList(), emptyMap())

    @JvmField
    val y = SessionSurfaces(emptyList())

    @JvmField
    val E_2: androidx.camera.core.impl.DeferrableSurface = Reader()

    @JvmField
    val f = ReaderFormat(android.graphics.ImageFormat.JPEG)

    /** The capture mode (n: minimise latency) and flash type (p_2), and the executor of the capture steps (s_2). */
    @JvmField
    val n: Int = 1

    @JvmField
    val p_2: Int = 0

    @JvmField
    val s_2: java.util.concurrent.Executor = androidx.camera.core.impl.utils.executor.a_2.a()

    /** The flash mode: off. */
    fun H(): Int = 2

    /** The bundle configured for captures, else [default]. */
    fun F(default: androidx.camera.core.impl.r): androidx.camera.core.impl.r = default

    fun b(): Control = Control()

    /** The aspect ratio pictures are cropped to, if one is set. */
    @JvmField
    var r: Rational? = null

    /** The reader the pipeline captures into. */
    @JvmField
    var z: Reader = Reader()

    companion object {
        @JvmField
        val I = Defaults()
    }
}
