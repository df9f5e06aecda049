// Stand-in for CameraX's start step under its R8-renamed name (camera-core is not on the class path): no camera is
// opened on this host, so the start completes at once. Called members only.
package androidx.camera.core

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor

class q(
    private val cameraX: CameraX,
    private val context: Context?,
    private val executor: Executor,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val startedAt: Long,
) : Runnable {
    override fun run() {
        completer.set(null)
    }
}
