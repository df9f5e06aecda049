// Stand-in for ExoPlayer 2's ProgressiveMediaExtractor under its renamed name, and its factory (a_2, whose
// createProgressiveMediaExtractor is b()). Called members only.
package com.google.android.exoplayer2.source

interface w {
    fun interface a_2 {
        fun b(): w
    }
}
