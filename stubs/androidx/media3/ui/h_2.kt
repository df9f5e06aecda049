// Stand-in for media3-ui's player control view under its R8-renamed name: the served view keeps the step
// [o] that it posts to refresh its progress private; implementations do the work. Called members only.
package androidx.media3.ui

abstract class h_2 {
    /** Refreshes the shown progress. */
    abstract fun o()
}
