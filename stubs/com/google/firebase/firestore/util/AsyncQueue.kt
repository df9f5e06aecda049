// Stand-in for Cloud Firestore's async queue (Firestore is not served at a version that resolves), under the
// renamed names its callers use: a task queued to run after the queued ones, on the queue's own thread (b),
// and a task queued to run later, which can be cancelled (DelayedTask.a()). Called members only.
package com.google.firebase.firestore.util

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture

class AsyncQueue {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    fun b(task: Runnable) {
        executor.execute(task)
    }

    class DelayedTask(private val future: ScheduledFuture<*>?) {
        fun a() {
            future?.cancel(false)
        }
    }
}
