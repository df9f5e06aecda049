/*
 * Tests FullyDrawnTracker with an executor that only queues the posted step and a report callback
 * that counts its calls, so each test runs the queued step by hand and checks the count.
 */
package androidx.activity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The fully-drawn tracker (FullyDrawnTracker) and its report step (SharedRunnable case 0): reported once, when the last reporter is removed. */
class FullyDrawnTrackerTest {

    private val queued = ArrayList<Runnable>()
    private var reports = 0
    private val reporter = FullyDrawnTracker({ queued.add(it) }, { reports++ })

    @Test
    fun reportsOnceAfterTheLastReporterIsRemovedAndRunsTheCallbacks() {
        var callbacks = 0
        reporter.onReportedCallbacks.add { callbacks++ }
        reporter.addReporter()
        reporter.addReporter()
        reporter.removeReporter()
        // One reporter is still held, so no step has been queued yet.
        assertTrue(queued.isEmpty())
        reporter.removeReporter()
        queued.single().run()
        assertEquals(1, reports)
        assertEquals(1, callbacks)
        assertTrue(reporter.isFullyDrawnReported())
        // After the report, adding and removing reporters does nothing.
        reporter.addReporter()
        reporter.removeReporter()
        assertEquals(1, queued.size)
    }

    @Test
    fun aReporterAddedBeforeTheStepRunsHoldsTheReportBack() {
        reporter.addReporter()
        reporter.removeReporter()
        reporter.addReporter()
        // This step, queued by the first removal, finds a reporter held again, so it reports
        // nothing.
        queued.single().run()
        assertEquals(0, reports)
        reporter.removeReporter()
        // The second removal queued a fresh step; running the latest one reports.
        queued.last().run()
        assertEquals(1, reports)
    }

    @Test
    fun removingMoreReportersThanWereAddedThrows() {
        assertThrows(IllegalStateException::class.java) { reporter.removeReporter() }
    }
}
