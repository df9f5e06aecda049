// Stand-in for CameraX's AsyncFunction (camera-core is not on the class path): a step that turns its input into
// a future. Called members only.
package androidx.camera.core.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture

fun interface AsyncFunction<I, O> {
    fun apply(input: I): ListenableFuture<O>
}
