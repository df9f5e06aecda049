// Stand-in for firebase-common's delegating scheduled future under its R8-renamed name (package-private in the
// served library): the future of a task run on a delegate executor, and the completer that the task's outcome
// goes to. Called members only.
package com.google.firebase.concurrent

import java.util.concurrent.CompletableFuture

class h_2 : CompletableFuture<Any?>() {
    /** The task finished with [value]. */
    fun j(value: Any?) {
        complete(value)
    }

    /** The task failed with [throwable]. */
    fun k(throwable: Throwable) {
        completeExceptionally(throwable)
    }

    /** Takes a task's outcome. */
    interface b_2

    /** The completer of its future. */
    class a(@JvmField val `this$0`: h_2) : b_2
}
