// Stand-in for CameraX's executors holder under its R8-renamed name (camera-core is not on the class path).
// Called members only.
package androidx.camera.core.impl.utils.executor

import java.util.concurrent.Executor

object a_2 {
    /** An executor that runs each task at once on the calling thread. */
    @JvmStatic
    fun a(): Executor = Executor { it.run() }

    /** An executor that runs each task on the main thread. */
    @JvmStatic
    fun d(): Executor = Executor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
}
