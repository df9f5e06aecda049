// Stand-in for WorkManager's system-alarm dispatcher under its R8-renamed name (the served one keeps it
// private): the posted step [b] runs the dispatcher's next queued command. Implementations do the work.
// Called members only.
package androidx.work.impl.background.systemalarm

abstract class d_2 {
    /** Runs the next queued command. */
    abstract fun processCommand()

    companion object {
        @JvmStatic
        fun b(dispatcher: d_2) = dispatcher.processCommand()
    }
}
