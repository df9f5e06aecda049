package androidx.activity

import java.util.concurrent.Executor

/**
 * Counts pending reporters; when the count falls to zero, reportRunnable runs on the executor and reports fully
 * drawn at most once.
 */
public class FullyDrawnTracker(executor: Executor, reportFullyDrawn: Function0<Unit>) {

    // Number of reporters still pending.
    @JvmField
    public var reporterCount: Int = 0

    // Whether the report runnable has already been handed to the executor.
    @JvmField
    public var reportPosted: Boolean = false

    // Whether fully drawn has already been reported.
    @JvmField
    public var isReported: Boolean = false

    @JvmField
    public val executor: Executor = executor

    @JvmField
    public val reportFullyDrawn: Function0<Unit> = reportFullyDrawn

    // Lock guarding the state above.
    @JvmField
    public val lock: Any = Any()

    // Callbacks run once fully drawn has been reported.
    @JvmField
    public val onReportedCallbacks: ArrayList<Function0<Unit>> = ArrayList()

    /**
     * Case 0 of SharedRunnable runs the report for this object.
     */
    @JvmField
    public val reportRunnable: SharedRunnable = SharedRunnable(this, 0)

    // Adds a reporter unless fully drawn was already reported.
    public fun addReporter() {
        synchronized(lock) {
            if (!isReported) {
                // After reporting, adding a reporter is ignored.
                reporterCount++
            }
        }
    }

    // Marks fully drawn as reported and runs the pending callbacks.
    public fun markReported() {
        synchronized(lock) {
            isReported = true
            // Callbacks run under the lock. A callback must not change onReportedCallbacks while this loop runs.
            for (callback in onReportedCallbacks) {
                callback.invoke()
            }
            onReportedCallbacks.clear()
        }
    }

    public fun isFullyDrawnReported(): Boolean {
        synchronized(lock) {
            return isReported
        }
    }

    // Removes a reporter; the last one schedules the report.
    public fun removeReporter() {
        synchronized(lock) {
            if (!isReported) {
                var reporterCount = this.reporterCount
                // Removing more reporters than were added throws, but only before reporting;
                // afterwards removeReporter() does nothing.
                if (reporterCount <= 0) {
                    throw IllegalStateException(
                        "removeReporter() called when all reporters have already been removed."
                    )
                }

                reporterCount--
                this.reporterCount = reporterCount

                // reportPosted keeps reportRunnable from being queued twice while a run is pending.
                if (!reportPosted && reporterCount == 0) {
                    reportPosted = true
                    executor.execute(reportRunnable)
                }
            }
        }
    }
}
