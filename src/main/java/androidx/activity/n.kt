package androidx.activity

public interface n {
    /**
     * Implementers expose the m instance that reporters are added to and removed from.
     */
    public val fullyDrawnReporter: m
}
