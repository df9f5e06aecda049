// Stand-in for play-services-tasks' SuccessContinuation as R8 renamed it (then() is d() here): the next task
// made from a task's result. Called members only.
package com.google.android.gms.tasks

fun interface f_2<T, R> {
    fun d(result: T?): Task<R>
}
