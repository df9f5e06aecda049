// Stand-in for ExoPlayer 2's video renderer event listener under its R8-renamed name (the served
// VideoRendererEventListener's event dispatcher keeps its listener private): the listener calls that the app's
// dispatchers make, and its event dispatcher holding the listener. Called members only.
package com.google.android.exoplayer2.video

interface k_2 {
    /** The video codec failed. */
    fun S(videoCodecError: Exception)

    /** Hands events on to [b]. */
    class a_2(@JvmField val b: k_2)
}
