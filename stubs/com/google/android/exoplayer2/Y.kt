// Stand-in for an ExoPlayer 2 internal under its R8-renamed name: the step [d] that it posts to its playback
// thread. The served library keeps the type private; implementations do the work. Called members only.
package com.google.android.exoplayer2

fun interface Y {
    fun d()
}
