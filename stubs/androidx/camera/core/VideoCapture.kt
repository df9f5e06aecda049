// Stand-in for CameraX's old VideoCapture use case (camera-core is not on the class path; the served
// versions no longer have it) under its R8-renamed fields: the audio recorder [G] feeding the audio encoder
// [y], whose output goes to the muxer [B] once both tracks are added. The recorder, encoder and muxer are
// handed in; no camera is opened here. Called members only.
package androidx.camera.core

import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaMuxer
import java.util.concurrent.atomic.AtomicBoolean

abstract class VideoCapture(
    /** The audio encoder. */
    @JvmField val y: MediaCodec,
    /** The audio recorder. */
    @JvmField val G: AudioRecord,
    @JvmField val B: MediaMuxer
) {
    /** Told when recording fails: an error code, a message and the cause. */
    fun interface d_2 {
        fun b(code: Int, message: String, cause: Throwable?)
    }

    /** Whether audio is being recorded. */
    @JvmField
    var I: Boolean = false

    /** Set to ask the audio loop to stop. */
    @JvmField
    val o = AtomicBoolean(false)

    /** The size of one audio read, in bytes. */
    @JvmField
    val H: Int = 1024

    /** The last encoder output's info. */
    @JvmField
    val q = MediaCodec.BufferInfo()

    /** Guards starting the muxer. */
    @JvmField
    val m = Any()

    /** The muxer's audio and video track indexes (-1 until added). */
    @JvmField
    var E: Int = -1

    @JvmField
    var D: Int = -1

    /** Whether the muxer has started. */
    @JvmField
    val C = AtomicBoolean(false)

    /** Set once the audio loop has ended. */
    @JvmField
    val n = AtomicBoolean(false)

    /** Writes the encoder's output buffer [index] to the muxer; true once the end of the stream was written. */
    fun J(index: Int): Boolean {
        val buffer = y.getOutputBuffer(index)
        if (buffer != null && C.get() && E >= 0 && q.size > 0) {
            B.writeSampleData(E, buffer, q)
        }
        y.releaseOutputBuffer(index, false)
        return q.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
    }

    /** The encoder's input surface; cleared when the encoder is reset. */
    @JvmField
    var z: Any? = null

    /** The size the use case is attached at. */
    @JvmField
    var g: android.util.Size? = null

    /** The camera the use case is bound to, or null. */
    abstract fun a(): Any?

    /** The bound camera's id. */
    abstract fun c(): String

    /** Sets the encoder up again for [cameraId] at [resolution]. */
    abstract fun G(cameraId: String, resolution: android.util.Size?)

    /** Tells the camera that the use case was reset. */
    abstract fun l()
}
