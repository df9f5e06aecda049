package androidx.activity

public interface FullyDrawnTrackerOwner {
    /**
     * Implementers expose the FullyDrawnTracker instance that reporters are added to and removed from.
     */
    public val fullyDrawnReporter: FullyDrawnTracker
}
