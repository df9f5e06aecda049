// Stand-in for ExoPlayer 2's DRM session event listener (exoplayer-core is not served; only
// exoplayer-common is): the listener call that the app's dispatchers make, and the dispatcher that
// holds the window index and media period it reports for. Called members only.
package com.google.android.exoplayer2.drm

interface DrmSessionEventListener {
    /** A DRM session was acquired for window [windowIndex] and [mediaPeriodId], in [state]. */
    fun p(windowIndex: Int, mediaPeriodId: Any?, state: Int)

    class EventDispatcher(@JvmField val a: Int, @JvmField val b: Any?)
}
