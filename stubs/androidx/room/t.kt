// Stand-in for Room's transaction executor under its renamed name (internal in the served room-runtime): runs the
// tasks it is given one after another on [executor]; each task, wrapped by the app's dispatcher, schedules the next
// when it ends (a). Called members only.
package androidx.room

import androidx.media3.exoplayer.audio.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class t(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(DispatchRunnable(2, command, this))
            if (active == null) a()
        }
    }

    /** Starts the next task, if any. */
    fun a() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
