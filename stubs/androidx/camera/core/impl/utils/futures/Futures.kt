// Stand-in for CameraX's Futures (camera-core is not on the class path): a future already holding a value, over the
// served ResolvableFuture. Called members only.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

object Futures {
    @JvmStatic
    fun <V> immediateFuture(value: V): ListenableFuture<V> = ResolvableFuture.create<V>().also { it.set(value) }
}
