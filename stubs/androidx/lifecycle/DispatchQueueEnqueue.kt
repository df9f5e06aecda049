// lifecycle-common's DispatchQueue (internal to the served library) keeps its queue and its enqueue step private:
// the step (offer the runnable, or fail with "cannot enqueue any more runnables", then drain) is run on the served
// instance.
package androidx.lifecycle

import java.lang.reflect.InvocationTargetException

fun enqueueOnDispatchQueue(dispatchQueue: Any, runnable: Runnable) {
    val enqueue = dispatchQueue.javaClass.getDeclaredMethod("enqueue", Runnable::class.java)
    enqueue.isAccessible = true
    try {
        enqueue.invoke(dispatchQueue, runnable)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
