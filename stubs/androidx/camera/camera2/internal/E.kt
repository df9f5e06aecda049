// Stand-in for CameraX camera2's still-capture pipeline under its R8-renamed name (camera-camera2 is not on
// the class path): whether a capture needs the flash, and a pipeline's state (its 3A wait [f] and its
// pre/post-capture task [h]). No camera is driven. Called members only.
package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

class E {
    /** The steps a pipeline runs around a capture. */
    interface d_2 {
        /** Runs before the capture on its last result; the future tells whether 3A must converge. */
        fun a(result: TotalCaptureResult?): ListenableFuture<Boolean>

        /** Runs after the capture. */
        fun c()
    }

    /** One capture's pipeline: its task [h] and how long it waits for 3A [f], in nanoseconds. */
    class c_2(@JvmField val h: d_2) {
        @JvmField
        var f: Long = DEFAULT_3A_WAIT

        companion object {
            private val DEFAULT_3A_WAIT = TimeUnit.SECONDS.toNanos(1)

            /** The longer wait when the flash fires. */
            @JvmField
            val j: Long = TimeUnit.SECONDS.toNanos(5)
        }
    }

    companion object {
        private const val FLASH_MODE_AUTO = 0
        private const val FLASH_MODE_ON = 1

        /** Whether [flashMode] fires the flash for a capture whose last result is [result]. */
        @JvmStatic
        fun a(flashMode: Int, result: TotalCaptureResult?): Boolean = when (flashMode) {
            FLASH_MODE_ON -> true
            FLASH_MODE_AUTO -> result?.get(CaptureResult.CONTROL_AE_STATE) == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
            else -> false
        }
    }
}
