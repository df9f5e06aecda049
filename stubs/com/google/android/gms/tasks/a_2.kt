// Stand-in for play-services-tasks' Continuation as R8 renamed it (then() is f() here): the next step made
// from a finished task. Called members only.
package com.google.android.gms.tasks

fun interface a_2<T, R> {
    fun f(task: Task<T>): R
}
