// Stand-in for CameraX's list future under its R8-renamed name (camera-core is not on the class path): it
// completes with the values of all [futures], in their order, once each is done. When [allMustSucceed] is false a
// failed or cancelled future gives null in its place; otherwise the first failure fails the whole list.
// Called members only.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

class l_2 private constructor(
    private val result: ResolvableFuture<List<Any?>>
) : ListenableFuture<List<Any?>> by result {

    /** The futures listed (b) and their values (a); dropped once the list is done. */
    @JvmField
    var b: List<ListenableFuture<*>>? = null

    @JvmField
    var a: MutableList<Any?>? = null

    constructor(futures: List<ListenableFuture<*>>, allMustSucceed: Boolean, executor: Executor) :
        this(ResolvableFuture.create<List<Any?>>()) {
        b = futures
        val values = arrayOfNulls<Any?>(futures.size)

        val remaining = AtomicInteger(futures.size)
        if (futures.isEmpty()) result.set(emptyList())
        futures.forEachIndexed { index, future ->
            future.addListener({
                try {
                    values[index] = future.get()
                } catch (e: Exception) {
                    if (allMustSucceed) {
                        result.setException((e as? ExecutionException)?.cause ?: e)
                    }
                }
                if (remaining.decrementAndGet() == 0) result.set(values.toList())
            }, executor)
        }
    }

    /** Runs [listener] on [executor] once the list is done. */
    fun m(listener: Runnable, executor: Executor) = addListener(listener, executor)
}
