// Stand-in for CameraX's immediate futures under their R8-renamed name (camera-core is not on the class path):
// a future that has already failed with [cause] (a_2). Called members only.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

open class h_2 {
    class a_2(cause: Throwable) :
        ListenableFuture<Any?> by ResolvableFuture.create<Any?>().also({ it.setException(cause) })
}
