// Stand-in for CameraX's futures helpers under their R8-renamed name (camera-core is not on the class path).
// Called members only.
package androidx.camera.core.impl.utils.futures

import androidx.camera.core.impl.utils.executor.a_2
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object e_2 {
    /** A future that already holds [value]. */
    @JvmStatic
    fun e(value: Any?): ListenableFuture<Any?> = ResolvableFuture.create<Any?>().also { it.set(value) }


    /** A future with [input]'s outcome whose cancellation does not cancel [input]. */
    @JvmStatic
    fun <V> f(input: ListenableFuture<V>): ListenableFuture<V> {
        if (input.isDone) return input
        val output = ResolvableFuture.create<V>()
        input.addListener({
            try {
                output.set(input.get())
            } catch (e: ExecutionException) {
                output.setException(e.cause ?: e)
            } catch (e: CancellationException) {
                output.cancel(false)
            }
        }, a_2.a())
        return output
    }

    /** [input]'s outcome handed to [function], whose own future's outcome the result gets. */
    @JvmStatic
    fun h(input: ListenableFuture<*>, function: AsyncFunction<Any?, Any?>, executor: Executor): ListenableFuture<Any?> {
        val output = ResolvableFuture.create<Any?>()
        a(input, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                val next = try {
                    function.apply(result)
                } catch (e: Exception) {
                    output.setException(e)
                    return
                }
                output.setFuture(next)
            }

            override fun onFailure(t: Throwable) {
                output.setException(t)
            }
        }, executor)
        return output
    }

    /** Tells [callback] of [future]'s outcome on [executor]. */
    @JvmStatic
    fun a(future: ListenableFuture<*>, callback: FutureCallback<in Any?>, executor: Executor) {
        future.addListener({
            val result = try {
                future.get()
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return@addListener
            } catch (e: CancellationException) {
                callback.onFailure(e)
                return@addListener
            }
            callback.onSuccess(result)
        }, executor)
    }
}
