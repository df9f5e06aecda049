// Stand-in for CameraX's async function under its R8-renamed name (camera-core is not on the class path):
// turns one value into a future of the next step. Called members only.
package androidx.camera.core.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture

interface a_2 {
    fun apply(resultValue: Any?): ListenableFuture<*>
}
