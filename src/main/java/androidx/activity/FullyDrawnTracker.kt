package androidx.activity

import java.util.concurrent.Executor

/**
 * Counts pending reporters; when the count falls to zero, h runs on the executor and reports fully
 * drawn at most once.
 */
public class FullyDrawnTracker(executor: Executor, reportFullyDrawn: Function0<Unit>) {

    // Number of reporters still pending.
    @JvmField
    public var d: Int = 0

    // Whether the report runnable has already been handed to the executor.
    @JvmField
    public var e: Boolean = false

    // Whether fully drawn has already been reported.
    @JvmField
    public var f: Boolean = false

    @JvmField
    public val a: Executor = executor

    @JvmField
    public val b: Function0<Unit> = reportFullyDrawn

    // Lock guarding the state above.
    @JvmField
    public val c: Any = Any()

    // Callbacks run once fully drawn has been reported.
    @JvmField
    public val g: ArrayList<Function0<Unit>> = ArrayList()

    /**
     * Case 0 of SharedRunnable runs the report for this object.
     */
    @JvmField
    public val h: SharedRunnable = SharedRunnable(this, 0)

    // Adds a reporter unless fully drawn was already reported.
    public fun a() {
        synchronized(c) {
            if (!f) {
                // After reporting, adding a reporter is ignored.
                d++
            }
        }
    }

    // Marks fully drawn as reported and runs the pending callbacks.
    public fun b() {
        synchronized(c) {
            f = true
            // Callbacks run under the lock. A callback must not change g while this loop runs.
            for (callback in g) {
                callback.invoke()
            }
            g.clear()
        }
    }

    public fun c(): Boolean {
        synchronized(c) {
            return f
        }
    }

    // Removes a reporter; the last one schedules the report.
    public fun d() {
        synchronized(c) {
            if (!f) {
                var reporterCount = this.d
                // Removing more reporters than were added throws, but only before reporting;
                // afterwards d() does nothing.
                if (reporterCount <= 0) {
                    throw IllegalStateException(
                        "removeReporter() called when all reporters have already been removed."
                    )
                }

                reporterCount--
                this.d = reporterCount

                // e keeps h from being queued twice while a run is pending.
                if (!e && reporterCount == 0) {
                    e = true
                    a.execute(h)
                }
            }
        }
    }
}
