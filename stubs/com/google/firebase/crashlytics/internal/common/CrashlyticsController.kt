// Stand-in for Crashlytics' controller (Crashlytics is not served): its background task queue [e], which runs each
// task it is given in turn. Called members only.
package com.google.firebase.crashlytics.internal.common

class CrashlyticsController {
    @JvmField
    val e: TaskQueue = TaskQueue()

    class TaskQueue {
        fun a(task: Runnable) = task.run()
    }
}
